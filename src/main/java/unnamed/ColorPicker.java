/*
 * Edits one colour setting held by a `StyleNode` through a widget that shows a title, a preview
 * tile, the hex value and a favourite toggle when collapsed. When open, it adds a
 * saturation/brightness field, a hue bar, an alpha bar, two checkboxes and three columns of tiles:
 * a 16-colour palette, recent colours and favourites. `render` recomputes the layout every frame,
 * writes the value while a drag flag is set, and records list positions that `mouseClicked` reads
 * back. Because of that, clicks hit-test against the geometry from the last rendered frame. A drag
 * starts in `mouseClicked` and ends in `render` once mouse button 0 is up, and each ended drag
 * appends the value to the recent list. `parent.ints` holds the field marker position shared by
 * field drags, tile picks and the header click.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class ColorPicker extends ButtonBase {
    /**
     * Palette tiles built once in the constructor; their positions are set only by
     * `drawSwatchRow`, so `drawSwatchGrid` reuses the last drawn bounds for them.
     */
    private List<ColoredTile> swatches;
    /**
     * Origin of the recent column, stored by `render` so the next `mouseClicked` can lay out and
     * hit-test the same tiles.
     */
    private int listX;
    private int listY;
    /**
     * Origin of the favourites column, stored by `render` for the same reason as `listX`.
     */
    private int listX2;
    private int listY2;
    private boolean open = false;
    private boolean draggingSwatch;
    private boolean draggingAlpha;
    private boolean draggingHueBar;
    /**
     * Edges of the saturation/brightness field, recomputed at the start of each `render`.
     */
    private float left;
    private float top;
    private float right;
    private float bottom;
    /**
     * Field size: `right - left` = 176 - 56 = 120 wide and `bottom - top` = 119 - 25 = 94 tall.
     */
    private float width2;
    private float height2;
    /**
     * Hue in the range 0..1; it drives the field colours and the hue marker position.
     */
    private float hue;
    /**
     * Alpha bar marker position as a fraction of `height2`, where 0 is the opaque top and 1 the
     * transparent bottom.
     */
    private float brightness;
    /**
     * Preview tile in the header, recoloured from the current value on every frame.
     */
    private ColoredTile awaitingResult;
    private CommandBlockEntity dataContainer;
    private NameComparator nameComparator;

    // Lays out the recent and favorite tiles and applies the colour of the tile under the cursor.
    private void drawSwatchGrid(List<ColoredTile> list, int x, int y, int mouseX, int mouseY) {
        int dx = 0;
        int dy = 0;
        Iterator iterator = list.iterator();

        while (true) {
            while (iterator.hasNext()) {
                ColoredTile swatch = (ColoredTile) iterator.next();
                // Recent and favourite tiles are re-laid out here in columns of 8, matching
                // `drawSwatchRow`; for example, the tenth tile gets dx 1 and dy 1, giving (x+12,
                // y+12).
                if (list != swatches) {
                    if (dy == 8) {
                        ++dx;
                        dy = 0;
                    }

                    int finalX = x + dx * 12;
                    int finalY = y + dy * 12;
                    swatch.offsetX = this.offsetX;
                    swatch.setBounds(finalX, finalY, 10, 10);
                }

                if (swatch.contains(mouseX, mouseY)) {
                    int c = swatch.rgbColor;
                    // A palette tile supplies only RGB, so the alpha byte of the current value
                    // (`getInt() >>> 24`) is kept; recent and favourite tiles carry their own
                    // alpha through `Color(rgb, true)`.
                    if (list == swatches) {
                        // palette colours keep the current alpha
                        this.parent.setValue(Integer.valueOf((new Color(c >> 16 & 255, c >> 8 & 255, c & 255, this.parent.getInt() >>> 24)).getRGB()), true);
                    } else {
                        this.parent.setValue(Integer.valueOf((new Color(swatch.rgbColor, true)).getRGB()), true);
                    }

                    GameClient.getInstance().blockPos.addEffect(Particle3.createScaled(new ResourceLocation(StringPool.strings[440]), 1.0F));
                    // Moves the hue bar and field marker to the picked colour: saturation 0.5
                    // gives marker column 0.5 × 120 = 60, and brightness 0.5 gives row 94 - 47 =
                    // 47.
                    float[] hsb = Color.RGBtoHSB(swatch.rgbColor >> 16 & 255, swatch.rgbColor >> 8 & 255, swatch.rgbColor & 255, null);
                    this.hue = hsb[0];
                    int xx = (int) (hsb[1] * this.width2);
                    int yy = (int) (this.height2 - hsb[2] * this.height2);
                    this.parent.ints = new int[]{xx, yy};
                }

                ++dy;
            }

            return;
        }
    }

    /**
     * Draws a tile column pair and sets the tile bounds that `drawSwatchGrid` and the tiles' own
     * hover checks use.
     */
    private void drawSwatchRow(List<ColoredTile> list, int x, int y, int mouseX, int mouseY, int partialTicks) {
        int row = 0;
        int column = 0;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            ColoredTile swatch = (ColoredTile) iterator.next();
            swatch.scale = this.scale;
            if (column == 8) {
                ++row;
                column = 0;
            }

            if (list == this.swatches) {
                // Palette columns grow leftwards: tiles 0 to 7 sit at x+12 and tiles 8 to 15 at x,
                // with rows every 12 pixels.
                int finalX = x + 24 - row * 12 - 12;
                int finalY = y + column * 24 - column * 12;
                swatch.offsetX = this.offsetX;
                swatch.setBounds(finalX, finalY, 10, 10);
                String nameBase = StringPool.strings[572];
                // Picks the character at the tile index (column + row × 8), so the pooled string
                // needs at least as many characters as there are palette tiles.
                String currentName = nameBase.substring(column + (row << 3), column + (row << 3) + 1);
                if (swatch.contains(mouseX, mouseY)) {
                    Gui.drawRect(finalX + 12, finalY - 1, finalX + 26, finalY + 11, -1087492562);
                    Launcher.getInstance().textRenderer.drawString(StringPool.strings[817] + currentName, (double) (finalX + 14), (double) finalY, -1);
                }
            } else {
                // Recent and favourite lists grow rightwards, 8 tiles per column and 12 pixels
                // apart.
                int finalX = x + row * 12;
                int finalY = y + column * 12;
                swatch.offsetX = this.offsetX;
                swatch.setBounds(finalX, finalY, 10, 10);
            }

            swatch.render(mouseX, mouseY, (float) partialTicks);
            ++column;
        }

    }

    /**
     * Draws the hue bar, and while `draggingHueBar` is set, updates the value from the row under
     * the cursor.
     */
    private void drawHueBar(int mouseY) {
        Gui.drawRect(this.left + this.width2 + 4.0F, this.top - 1.0F, this.left + this.width2 + 14.0F, this.top + 1.0F + this.height2, ClientSettings.interfaceCompact.isEnabled() ? Colors.darkPanel : Colors.lightPanel);

        int gHSBRgb;
        // One 1-pixel row per hue step from 0 at the top to (height2-1)/height2 at the bottom,
        // each drawn at full saturation and brightness.
        for (int yo = 0; (float) yo < this.height2; ++yo) {
            // The cursor is in scaled screen space, so row bounds are shifted by `offsetX` and
            // multiplied by `scale` before comparing.
            if (this.draggingHueBar && (float) mouseY >= (this.offsetX + this.top + (float) yo) * scale && (float) mouseY <= (this.offsetX + this.top + (float) yo + 1.0F) * scale) {
                float[] hsb = Color.RGBtoHSB(((Integer) this.parent.content).intValue() >> 16 & 255, ((Integer) this.parent.content).intValue() >> 8 & 255, ((Integer) this.parent.content).intValue() & 255, null);
                // Rebuilds the value from `this.hue` plus the saturation and brightness of the
                // current value, keeping its alpha byte; this row's hue is stored into `this.hue`
                // afterwards.
                this.parent.setValue(Integer.valueOf((new Color(Color.HSBtoRGB(this.hue, hsb[1], hsb[2]) >> 16 & 255, Color.HSBtoRGB(this.hue, hsb[1], hsb[2]) >> 8 & 255, Color.HSBtoRGB(this.hue, hsb[1], hsb[2]) & 255, ((Integer) this.parent.content).intValue() >>> 24)).getRGB()), true);
                this.hue = (float) yo / this.height2;
            }

            gHSBRgb = Color.HSBtoRGB((float) yo / this.height2, 1.0F, 1.0F);
            Gui.drawRect(this.left + this.width2 + 5.0F, this.top + (float) yo, this.left + this.width2 + 13.0F, this.top + (float) yo + 1.0F, gHSBRgb);
        }

        // The marker is a 3-pixel dark band with a 1-pixel light centre; for example, hue 0.5 puts
        // it at top+46 to top+49.
        float yo = -1.0F + this.height2 * this.hue;
        Gui.drawRect(this.left + this.width2 + 4.0F, this.top + yo, this.left + this.width2 + 14.0F, this.top + yo + 3.0F, -822083584);
        Gui.drawRect(this.left + this.width2 + 4.0F, this.top + yo + 1.0F, this.left + this.width2 + 14.0F, this.top + yo + 2.0F, -805306369);
    }

    /**
     * Commits the current value to the recent list, dropping the oldest entry first once it holds
     * 16, so this path never grows the list past 16; repeated colours are added again.
     */
    private void addRecentColor() {
        if (Launcher.getInstance().colorCache.recentColors.size() >= 16) {
            Launcher.getInstance().colorCache.recentColors.remove(0);
        }

        Launcher.getInstance().colorCache.recentColors.add(new ColoredTile(scale, ((Integer) this.parent.content).intValue(), 1.0F));
        GameClient.getInstance().blockPos.addEffect(Particle3.createScaled(new ResourceLocation(StringPool.strings[440]), 1.0F));
    }

    @Override
    public final void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Hit areas are in layout units, so they are multiplied by `scale`, and the vertical
        // bounds are shifted by `offsetX` to match the cursor.
        boolean overFavoriteButton = mouseX > (this.x + this.width - 40) * scale && mouseX < (this.x + this.width - 12) * scale && mouseY > (this.y + this.offsetX) * scale && mouseY < (this.y + 18 + this.offsetX) * scale;
        boolean overHeader;
        // A header click syncs the hue and marker to the current value before toggling, so the
        // field opens at the right place.
        if (overHeader = mouseX > this.x * scale && mouseX < (this.x + this.width - 40) * scale && mouseY > (this.y + this.offsetX) * scale && mouseY < (this.y + 18 + this.offsetX) * scale) {
            GameClient.getInstance().blockPos.addEffect(Particle3.createScaled(new ResourceLocation(StringPool.strings[440]), 1.0F));
            float[] hsb = Color.RGBtoHSB(((Integer) this.parent.content).intValue() >> 16 & 255, ((Integer) this.parent.content).intValue() >> 8 & 255, ((Integer) this.parent.content).intValue() & 255, null);
            this.hue = hsb[0];
            int xx = (int) (hsb[1] * this.width2);
            int yy = (int) (this.height2 - hsb[2] * this.height2);
            this.parent.ints = new int[]{xx, yy};
            this.open = !this.open;
        } else if (overFavoriteButton) {
            // If the value is already a favourite, it is removed through the colour cache;
            // otherwise it is appended, evicting the oldest once 16 are stored.
            if (Launcher.getInstance().colorCache.contains((Integer) this.parent.content)) {
                Launcher.getInstance().colorCache.removeAt(((Integer) this.parent.content).intValue());
            } else {
                if (Launcher.getInstance().colorCache.favoriteColors.size() >= 16) {
                    Launcher.getInstance().colorCache.favoriteColors.remove(0);
                }

                Launcher.getInstance().colorCache.favoriteColors.add(new ColoredTile(scale, ((Integer) this.parent.content).intValue(), 1.0F));
            }

            GameClient.getInstance().blockPos.addEffect(Particle3.createScaled(new ResourceLocation(StringPool.strings[440]), 1.0F));
        } else if (this.open) {
            // Tile picks are tried on all three lists; each hit overwrites the value, so the last
            // list with a tile under the cursor wins.
            this.drawSwatchGrid(this.swatches, 0, 0, mouseX, mouseY);
            this.drawSwatchGrid(Launcher.getInstance().colorCache.recentColors, this.listX, this.listY, mouseX, mouseY);
            this.drawSwatchGrid(Launcher.getInstance().colorCache.favoriteColors, this.listX2, this.listY2, mouseX, mouseY);
            boolean overFlagBox = mouseX > (this.left - 51.0F) * scale && mouseY > (this.top + 1.0F + this.offsetX) * scale && mouseX < (this.left - 43.0F) * scale && mouseY < (this.top + 9.0F + this.offsetX) * scale;
            boolean doFlag = mouseX > (this.left - 51.0F) * scale && mouseY > (this.top + 10.0F + this.offsetX) * scale && mouseX < (this.left - 43.0F) * scale && mouseY < (this.top + 19.0F + this.offsetX) * scale;
            // Only the drag flags are set here; the value changes in the next `render` calls,
            // while the button stays down.
            if (mouseX > this.left * scale && mouseX < (this.left + this.width2) * scale && mouseY > (this.top + this.offsetX) * scale && mouseY < (this.top + this.height2 + this.offsetX) * scale) {
                this.draggingSwatch = true;
            }

            if (mouseX > (this.left + this.width2 + 4.0F) * scale && mouseX < (this.left + this.width2 + 14.0F) * scale && mouseY > (this.top - 1.0F + this.offsetX) * scale && mouseY < (this.top + 1.0F + this.height2 + this.offsetX) * scale) {
                this.draggingHueBar = true;
            }

            // The alpha bar hit area lies 18 to 28 units right of the field, next to the hue bar
            // at 4 to 14.
            if (mouseX > (this.left + this.width2 + 18.0F) * scale && mouseX < (this.left + this.width2 + 28.0F) * scale && mouseY > (this.top - 1.0F + this.offsetX) * scale && mouseY < (this.top + 1.0F + this.height2 + this.offsetX) * scale) {
                this.draggingAlpha = true;
            }

            if (overFlagBox) {
                GameClient.getInstance().blockPos.addEffect(Particle3.createScaled(new ResourceLocation(StringPool.strings[440]), 1.0F));
                this.parent.flagged = !this.parent.flagged;
            }

            // The second box toggles `rainbow`; it sits 9 units below the first box.
            if (doFlag) {
                GameClient.getInstance().blockPos.addEffect(Particle3.createScaled(new ResourceLocation(StringPool.strings[440]), 1.0F));
                this.parent.rainbow = !this.parent.rainbow;
            }
        }

        // This runs after every press, whether or not it hit anything. A change to the screen
        // tint's colour drops the screen shader, which the tint module builds again.
        if (this.parent == Launcher.getInstance().modules.colorPulse.getColorSetting()) {
            GameClient.getInstance().cameraController.clear();
        }

    }

    /**
     * Draws the alpha bar over a checkerboard, and while `draggingAlpha` is set, takes the alpha
     * from the row under the cursor.
     */
    private void drawBrightnessBar(int mouseY) {
        Gui.drawRect(this.left + this.width2 + 18.0F, this.top - 1.0F, this.left + this.width2 + 28.0F, this.top + 1.0F + this.height2, ClientSettings.interfaceCompact.isEnabled() ? Colors.darkPanel : Colors.lightPanel);
        // checkerboard behind the alpha gradient
        boolean skipRow = true;

        // Every other step draws a 2×2 block of 4-pixel squares covering 8 rows, so with height2
        // 94 the drawn offsets are 6, 14, … 86 and the pattern spans rows 6 to 94.
        for (int offset = 2; (float) offset < this.height2 - 4.0F; offset += 4) {
            if (!skipRow) {
                Gui.drawRect(this.left + this.width2 + 19.0F, this.top + (float) offset, this.left + this.width2 + 23.0F, this.top + (float) offset + 4.0F, -1);
                Gui.drawRect(this.left + this.width2 + 23.0F, this.top + (float) offset + 4.0F, this.left + this.width2 + 27.0F, this.top + (float) offset + 8.0F, -1);
                Gui.drawRect(this.left + this.width2 + 23.0F, this.top + (float) offset, this.left + this.width2 + 27.0F, this.top + (float) offset + 4.0F, -7303024);
                Gui.drawRect(this.left + this.width2 + 19.0F, this.top + (float) offset + 4.0F, this.left + this.width2 + 23.0F, this.top + (float) offset + 8.0F, -7303024);
            }

            skipRow = !skipRow;
        }

        for (int offset = 0; (float) offset < this.height2; ++offset) {
            int current = ((Integer) this.parent.content).intValue();
            // Alpha falls linearly with the row: offset 0 gives 255, and offset 47 gives round(255
            // - 127.5) = 128, always keeping the current RGB.
            int rgb = (new Color(current >> 16 & 255, current >> 8 & 255, current & 255, Math.round(255.0F - (float) offset / this.height2 * 255.0F))).getRGB();
            if (this.draggingAlpha && (float) mouseY >= (this.offsetX + this.top + (float) offset) * scale && (float) mouseY <= (this.offsetX + this.top + (float) offset + 1.0F) * scale) {
                this.brightness = (float) offset / this.height2;
                this.parent.setValue(Integer.valueOf(rgb), true);
            }

            Gui.drawRect(this.left + this.width2 + 19.0F, this.top + (float) offset, this.left + this.width2 + 27.0F, this.top + (float) offset + 1.0F, rgb);
        }

        // Same dark/light marker as the hue bar, placed by `brightness`.
        float marker = -1.0F + this.height2 * this.brightness;
        Gui.drawRect(this.left + this.width2 + 18.0F, this.top + marker, this.left + this.width2 + 28.0F, this.top + marker + 3.0F, -822083584);
        Gui.drawRect(this.left + this.width2 + 18.0F, this.top + marker + 1.0F, this.left + this.width2 + 28.0F, this.top + marker + 2.0F, -805306369);
    }

    @Override
    public final void render(int mouseX, int mouseY, float partialTicks) {
        // The height grows to 130 when open, so the container can make room for the expanded
        // field.
        this.height = this.open ? 130 : 18;
        this.left = (float) this.x + 56.0F;
        this.right = (float) this.x + 176.0F;
        this.top = (float) this.y + 25.0F;
        this.bottom = (float) this.y + 119.0F;
        this.width2 = this.right - this.left;
        this.height2 = this.bottom - this.top;
        Launcher.getInstance().textRenderer.drawText(this.parent.text.toUpperCase(), this.x + 10, this.y + 4, ClientSettings.interfaceCompact.isEnabled() ? Colors.darkTitle : Colors.lightTitle);
        // The preview tile is recoloured and repositioned each frame because the value and
        // `offsetX` can change between frames.
        this.awaitingResult.rgbColor = this.parent.getColor();
        this.awaitingResult.setBounds(this.x + 160, this.y + 3, 14, 14);
        this.awaitingResult.offsetX = this.offsetX;
        this.awaitingResult.render(mouseX, mouseY, partialTicks);
        Gui.drawRect(this.x + 186, this.y + 16, this.x + this.width - 16, this.y + 17, ClientSettings.interfaceCompact.isEnabled() ? Colors.darkDivider : Colors.lightDivider);
        Launcher.getInstance().smallFont.drawText(StringPool.strings[762], this.x + 188, this.y + 4, ClientSettings.interfaceCompact.isEnabled() ? Colors.darkText : Colors.lightText);
        // `toHexString` drops leading zeros, so an alpha below 0x10 shortens the label; for
        // example, 0x0A112233 shows as a112233.
        Launcher.getInstance().smallFont.drawText(Integer.toHexString(this.parent.getColor()), this.x + 194, this.y + 4, ClientSettings.interfaceCompact.isEnabled() ? Colors.darkText : Colors.lightText);
        boolean hover = mouseX > (this.x + this.width - 40) * scale && mouseX < (this.x + this.width - 12) * scale && mouseY > (this.y + this.offsetX) * scale && mouseY < (this.y + 18 + this.offsetX) * scale;
        // The favourite label is one of four strings, chosen by hover and by whether the value is
        // already stored, then right-aligned to x+width-16.
        String favoriteLabel = hover ? GuiStrings.strings[983] : GuiStrings.strings[984];
        if (Launcher.getInstance().colorCache.contains((Integer) this.parent.content)) {
            favoriteLabel = hover ? GuiStrings.strings[985] : GuiStrings.strings[986];
        }

        Launcher.getInstance().smallFont.drawText(favoriteLabel, this.x + this.width - 16 - Launcher.getInstance().smallFont.getStringWidth(favoriteLabel), this.y + 4, hover ? (ClientSettings.interfaceCompact.isEnabled() ? Colors.darkPanel : Colors.lightPanel) : (ClientSettings.interfaceCompact.isEnabled() ? Colors.darkText : Colors.lightText));
        if (this.open) {
            // A drag ends on the first frame with the button up; the flag is cleared before the
            // field loop, so that frame no longer writes the value.
            if (this.draggingSwatch && !Mouse.isButtonDown(0)) {
                this.draggingSwatch = false;
                this.addRecentColor();
            }

            if (this.draggingAlpha && !Mouse.isButtonDown(0)) {
                this.draggingAlpha = false;
                this.addRecentColor();
            }

            if (this.draggingHueBar && !Mouse.isButtonDown(0)) {
                this.draggingHueBar = false;
                this.addRecentColor();
            }

            Gui.drawRect(this.x + 55, this.y + 24, this.x + 177, this.y + 120, ClientSettings.interfaceCompact.isEnabled() ? Colors.darkPanel : Colors.lightPanel);
            Tessellator tessellator = Tessellator.instance;
            // 3553 is the GL 2D texturing switch; turning it off lets the quads below draw in flat
            // colour.
            GL11.glDisable(3553);
            int[] pointPosition = null;
            // Mode 7 draws quads; this first quad paints a white backing under the whole field.
            tessellator.startDrawing(7);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            tessellator.addVertex((double) this.left, (double) this.bottom, 0.0);
            tessellator.addVertex((double) this.right, (double) this.bottom, 0.0);
            tessellator.addVertex((double) this.right, (double) this.top, 0.0);
            tessellator.addVertex((double) this.left, (double) this.top, 0.0);
            tessellator.draw();

            // saturation/brightness field for the current hue, one quad per pixel
            for (int column = 0; (float) column < this.width2; ++column) {
                for (int row = 0; (float) row < this.height2; ++row) {
                    float saturation = (float) column / this.width2;
                    float value = 1.0F - (float) row / this.height2;
                    int RGB = Color.HSBtoRGB(this.hue, saturation, value);
                    int red = RGB >> 16 & 255;
                    int green = RGB >> 8 & 255;
                    int blue = RGB & 255;
                    // The value keeps the current alpha, while the quad itself is drawn opaque
                    // through the `glColor4f` alpha of 1.0.
                    RGB = (new Color(red, green, blue, this.parent.getInt() >>> 24)).getRGB();
                    boolean hx = (float) mouseX >= (this.left + (float) column) * scale && (float) mouseX <= (this.left + (float) column + 1.0F) * scale;
                    boolean hy = (float) mouseY <= (this.top + (float) row + 1.0F + this.offsetX) * scale && (float) mouseY > (this.top + (float) row + this.offsetX) * scale;
                    boolean inside = hx && hy;
                    // Edge pixels also match a cursor beyond the field, so dragging outside clamps
                    // to the nearest edge; for example, a cursor left of row 30 selects column 0,
                    // which is saturation 0.
                    boolean leftOf = column == 0 && (float) mouseX < this.left * scale && hy;
                    boolean above = row == 0 && (float) mouseY < (this.top + this.offsetX) * scale && hx;
                    boolean rightOf = (float) column == this.width2 - 1.0F && (float) mouseX > (this.left + this.width2) * scale && hy;
                    boolean below = (float) row == this.height2 - 1.0F && (float) mouseY > (this.top + this.height2 + this.offsetX) * scale && hx;
                    if (this.draggingSwatch && (inside || leftOf || above || rightOf || below)) {
                        this.parent.setValue(Integer.valueOf(RGB), true);
                        this.parent.ints = new int[]{column, row};
                    }

                    // The marker uses the stored `parent.ints`; without one, it falls back to the
                    // last pixel whose colour equals the value exactly, and no marker is drawn if
                    // none matches.
                    if (this.parent.ints != null) {
                        pointPosition = this.parent.ints;
                    } else if (RGB == ((Integer) this.parent.content).intValue()) {
                        pointPosition = new int[]{column, row};
                    }

                    tessellator.startDrawing(7);
                    GL11.glColor4f((float) (RGB >> 16 & 255) / 255.0F, (float) (RGB >> 8 & 255) / 255.0F, (float) (RGB & 255) / 255.0F, 1.0F);
                    tessellator.addVertex((double) (this.left + (float) column), (double) (this.top + (float) row + 1.0F), 0.0);
                    tessellator.addVertex((double) (this.left + (float) column + 1.0F), (double) (this.top + (float) row + 1.0F), 0.0);
                    tessellator.addVertex((double) (this.left + (float) column + 1.0F), (double) (this.top + (float) row), 0.0);
                    tessellator.addVertex((double) (this.left + (float) column), (double) (this.top + (float) row), 0.0);
                    tessellator.draw();
                }
            }

            if (pointPosition != null) {
                GL11.glPushMatrix();
                GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.75F);
                // A 4.0 dark point under a 2.7 light point, inset by 1.115 so it centres on the
                // pixel.
                Draw.drawPoint(this.left + pointPosition[0] + 1.115F, this.top + pointPosition[1] + 1.115F, 4.0);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                Draw.drawPoint(this.left + pointPosition[0] + 1.115F, this.top + pointPosition[1] + 1.115F, 2.7);
                GL11.glPopMatrix();
            }

            Gui.drawRect(this.left - 51.0F, this.top + 1.0F, this.left - 43.0F, this.top + 9.0F, -16777216);
            // The first checkbox mirrors `flagged`; the second is drawn only while `flagged` is
            // on.
            Gui.drawRect(this.left - 50.0F, this.top + 2.0F, this.left - 44.0F, this.top + 8.0F, this.parent.flagged ? -13369549 : -1);
            Launcher.getInstance().labelFont.drawText(GuiStrings.strings[987], this.left - 40.0F, this.top, ClientSettings.interfaceCompact.isEnabled() ? Colors.darkText : Colors.lightText);
            if (this.parent.flagged) {
                Gui.drawRect(this.left - 51.0F, this.top + 10.0F, this.left - 43.0F, this.top + 18.0F, -16777216);
                Gui.drawRect(this.left - 50.0F, this.top + 11.0F, this.left - 44.0F, this.top + 17.0F, this.parent.rainbow ? -13369549 : -1);
                Launcher.getInstance().labelFont.drawText(GuiStrings.strings[988], this.left - 40.0F, this.top + 10.0F, ClientSettings.interfaceCompact.isEnabled() ? Colors.darkText : Colors.lightText);
            }

            this.drawHueBar(mouseY);
            this.drawBrightnessBar(mouseY);
            // Stores the list origins for `mouseClicked`: recent at 64 and favourites at 94 past
            // the field edge, with the palette at 34.
            this.listX = (int) (this.left + this.width2 + 64.0F);
            this.listY = (int) this.top;
            this.drawSwatchRow(Launcher.getInstance().colorCache.recentColors, this.listX, this.listY, mouseX, mouseY, (int) partialTicks);
            this.listX2 = (int) (this.left + this.width2 + 94.0F);
            this.listY2 = (int) this.top;
            this.drawSwatchRow(Launcher.getInstance().colorCache.favoriteColors, this.listX2, this.listY2, mouseX, mouseY, (int) partialTicks);
            this.drawSwatchRow(this.swatches, (int) (this.left + this.width2 + 34.0F), (int) this.top, mouseX, mouseY, (int) partialTicks);
        }

    }

    public ColorPicker(StyleNode parent, float scale) {
        super(scale);
        this.draggingSwatch = false;
        this.draggingHueBar = false;
        this.draggingAlpha = false;
        // Both markers start at 1.0, the bottom of their bars, until a header click or a tile pick
        // moves them.
        this.hue = 1.0F;
        this.brightness = 1.0F;
        this.parent = parent;

        this.awaitingResult = new ColoredTile(scale, ((Integer) parent.content).intValue(), 1.0F);
        this.swatches = new ArrayList<>();

        // The palette takes the first 16 entries of the font renderer's colour codes, so that
        // array needs at least 16 entries.
        for (int i = 0; i < 16; ++i) {
            int color = GameClient.getInstance().fontRenderer.colorCodes[i];
            this.swatches.add(new ColoredTile(scale, color, 1.0F));
        }

    }
}
