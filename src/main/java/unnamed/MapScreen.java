/*
 * Shows a scrollable, zoomable map of the Milestone entries in ItemRegistry.ITEM_LIST, drawn over
 * a seeded tile background, with L-shaped connectors to each entry's parent4, icons tinted by
 * state from a CountMap, and a hover tooltip. The constructor centres the view on
 * ItemRegistry.leafBlock. Until display() runs, renderWidgets shows only a loading message, and
 * onTick and button clicks do nothing. Afterwards, dragging and the mouse wheel move the view
 * directly, while onTick eases viewX/viewY toward targetViewX/targetViewY. renderWidgets blends
 * prevView and view by partialTicks so motion between ticks stays smooth.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class MapScreen
extends GuiScreenHandler
implements HelpTexts {
    /**
     * viewX/viewY is the current scroll offset in map pixels, prevViewX/prevViewY its value at the
     * start of the last tick, and targetViewX/targetViewY the point onTick eases toward.
     */
    private double viewX;
    /**
     * The four static bounds are set once in the static initializer and clamp both the target and
     * the rendered scroll.
     */
    private static int worldWidth;
    /**
     * Kept between 1 and 2; larger values zoom out, because the map is drawn scaled by 1/zoom.
     */
    private float zoom;
    /**
     * Size of the framed panel texture; the panel is centred on screen and the map area sits at
     * fixed offsets inside it.
     */
    private int panelWidth = 256;
    private double prevViewY;
    private GuiScreenHandler parentScreen;
    private int mouseY;
    /**
     * True from construction until display() clears it; while true the screen is not modal and
     * ignores ticks and clicks.
     */
    private boolean loading;
    private int mouseX;
    private static ResourceLocation mapTexture;
    private int panelHeight = 202;
    private double targetViewX;
    private static int minViewY;
    /**
     * The shown code assigns only 0 (button up, or the press began outside the map) and 1
     * (dragging inside the map).
     */
    private int dragState;
    private GLStateTracker glState;
    private double viewY;
    private static int minViewX;
    /**
     * Queried per node through isCounted, isAttached and getDepth to choose colours, visibility
     * and tooltip content.
     */
    private CountMap alpha;
    private double prevViewX;
    private static int worldHeight;
    private double targetViewY;

    @Override
    public final void display() {
        if (this.loading) {
            this.loading = false;
        }
    }

    @Override
    public final void onWidgetAdded(MenuButton menuOption) {
        // Button id 1 is the only button, added in initWidgets, and returns to the screen that
        // opened this one.
        if (!this.loading) {
            if (menuOption.buttonId == 1) {
                this.game.setActiveScreen(this.parentScreen);
            }
        }
    }

    @Override
    public final void handleCharTyped(char c, int n) {
        KeyBinding keyBinding;
        // The inventory key closes the screen outright instead of returning to parentScreen; any
        // other key goes to the default handling.
        if (n == (keyBinding = this.game.settings.inventoryKey).id) {
            this.game.setActiveScreen((GuiScreenHandler) null);
            this.game.onFocusGained();
            return;
        }
        super.handleCharTyped(c, n);
    }

    @Override
    public final void renderWidgets(int cursorX, int cursorY, float partialTicks) {
        if (this.loading) {
            this.redrawScreen();
            this.drawCenteredString(this.fontRenderer, UpdateInfo.translate(CommonStrings.literals[795], new Object[0]), this.width / 2, this.height / 2, 0xFFFFFF);
            // The hint line changes every 150 ms, cycling through lines.
            this.drawCenteredString(this.fontRenderer, lines[(int)(GameClient.getSystemTimeMillis() / 150L % (long)lines.length)], this.width / 2, this.height / 2 + (this.fontRenderer.FONT_HEIGHT << 1), 0xFFFFFF);
            return;
        }
        // Releasing the button resets dragState, so the next press must again begin inside the map
        // area.
        if (Mouse.isButtonDown(0)) {
            int left = (this.width - this.panelWidth) / 2;
            int top = (this.height - this.panelHeight) / 2;
            int areaLeft = left + 8;
            int areaTop = top + 17;
            // The first frame of a press inside the 224x155 area only records the cursor. Later
            // frames move the view by the cursor delta times zoom, so a 10-pixel drag at zoom 2
            // shifts the view 20 map pixels.
            if ((this.dragState == 0 || this.dragState == 1) && cursorX >= areaLeft && cursorX < areaLeft + 224 && cursorY >= areaTop && cursorY < areaTop + 155) {
                if (this.dragState == 0) {
                    this.dragState = 1;
                } else {
                    this.viewX -= (double)((float)(cursorX - this.mouseX) * this.zoom);
                    this.viewY -= (double)((float)(cursorY - this.mouseY) * this.zoom);
                    // Setting prev and target equal to the new position stops onTick from easing
                    // back and stops the interpolation from jittering.
                    this.targetViewX = this.prevViewX = this.viewX;
                    this.targetViewY = this.prevViewY = this.viewY;
                }
                this.mouseX = cursorX;
                this.mouseY = cursorY;
            }
        } else {
            this.dragState = 0;
        }
        int wheel = Mouse.getDWheel();
        float oldZoom = this.zoom;
        // A negative wheel delta (scroll down) zooms out by 0.25 per event and a positive one
        // zooms in.
        if (wheel < 0) {
            this.zoom += 0.25f;
        } else if (wheel > 0) {
            this.zoom -= 0.25f;
        }
        this.zoom = MathHelper.clampFloat(this.zoom, 1.0f, 2.0f);
        if (this.zoom != oldZoom) {
            // keep the view centred while zooming
            float oldWidth = oldZoom * (float)this.panelWidth;
            float oldHeight = oldZoom * (float)this.panelHeight;
            float newWidth = this.zoom * (float)this.panelWidth;
            float newHeight = this.zoom * (float)this.panelHeight;
            // Example: zoom going from 1 to 1.25 widens the covered area from 256 to 320, so viewX
            // drops by 32.
            this.viewX -= (double)((newWidth - oldWidth) * 0.5f);
            this.viewY -= (double)((newHeight - oldHeight) * 0.5f);
            this.targetViewX = this.prevViewX = this.viewX;
            this.targetViewY = this.prevViewY = this.viewY;
        }
        // Only the target is clamped here; viewX itself may still lie outside the bounds, which is
        // why the interpolated scroll is clamped again below.
        if (this.targetViewX < (double)minViewX) {
            this.targetViewX = minViewX;
        }
        if (this.targetViewY < (double)minViewY) {
            this.targetViewY = minViewY;
        }
        if (this.targetViewX >= (double)worldWidth) {
            this.targetViewX = worldWidth - 1;
        }
        if (this.targetViewY >= (double)worldHeight) {
            this.targetViewY = worldHeight - 1;
        }
        this.redrawScreen();
        // Example: prevViewX 100, viewX 110 and partialTicks 0.5 give scrollX 105.
        int scrollX = MathHelper.floorToInt(this.prevViewX + (this.viewX - this.prevViewX) * (double)partialTicks);
        int scrollY = MathHelper.floorToInt(this.prevViewY + (this.viewY - this.prevViewY) * (double)partialTicks);
        if (scrollX < minViewX) {
            scrollX = minViewX;
        }
        if (scrollY < minViewY) {
            scrollY = minViewY;
        }
        if (scrollX >= worldWidth) {
            scrollX = worldWidth - 1;
        }
        if (scrollY >= worldHeight) {
            scrollY = worldHeight - 1;
        }
        int left = (this.width - this.panelWidth) / 2;
        int top = (this.height - this.panelHeight) / 2;
        int mapLeft = left + 16;
        int mapTop = top + 17;
        zLevel = 0.0f;
        // GL_GEQUAL depth test; the map is translated to z -200 and scaled by 1/zoom, with the z
        // scale set to 0.
        GL11.glDepthFunc(518);
        GL11.glPushMatrix();
        GL11.glTranslatef(mapLeft, mapTop, -200.0f);
        GL11.glScalef(1.0f / this.zoom, 1.0f / this.zoom, 0.0f);
        GL11.glEnable(3553);
        GL11.glDisable(2896);
        GL11.glEnable(32826);
        GL11.glEnable(2903);
        // Example: scrollX 100 gives 388, so tileX is 24 and tileOffsetX is 4.
        int tileX = scrollX + 288 >> 4;
        int tileY = scrollY + 288 >> 4;
        int tileOffsetX = (scrollX + 288) % 16;
        int tileOffsetY = (scrollY + 288) % 16;
        Random random = new Random();
        float tileHeight = 16.0f / this.zoom;
        float tileWidth = 16.0f / this.zoom;
        // Rows and columns continue until they pass the 155-pixel height and the 224-pixel width
        // of the map area.
        for (int row = 0; (float)row * tileHeight - (float)tileOffsetY < 155.0f; ++row) {
            // Rows darken with their absolute tile row: row 0 gets 0.6 and row 25 gets 0.3.
            float shade = 0.6f - (float)(tileY + row) / 25.0f * 0.3f;
            GL11.glColor4f(shade, shade, shade, 1.0f);
            for (int column = 0; (float)column * tileWidth - (float)tileOffsetX < 224.0f; ++column) {
                // the background pattern depends on the session and the tile position
                random.setSeed(this.game.session.username.hashCode() + tileX + column + (tileY + row << 4));
                // A random value below tileY+row+1, plus half the row, so lower rows reach larger
                // depths.
                int depth = random.nextInt(tileY + 1 + row) + (tileY + row) / 2;
                FloatStatsProvider icon = Blocks.grass.create(0, 0);
                // The order matters: depth 22 would also satisfy depth > 4, so the exact matches
                // must come first. Above 37, or on absolute row 35, the tile is ocean; 22 is sand
                // or gravel at even odds; 10 is stone; 8 is water; above 4 is forest; above 0 is
                // plains; 0 keeps grass.
                icon = depth > 37 || tileY + row == 35 ? Blocks.ocean.create(0, 0) : (depth == 22 ? (random.nextInt(2) == 0 ? Blocks.sand.create(0, 0) : Blocks.gravel.create(0, 0)) : (depth == 10 ? Blocks.stone.create(0, 0) : (depth == 8 ? Blocks.water.create(0, 0) : (depth > 4 ? Blocks.forest.create(0, 0) : (depth > 0 ? Blocks.plains.create(0, 0) : icon)))));
                this.game.shader.bind(TextureMap.missingLocation);
                this.drawStatBar((column << 4) - tileOffsetX, (row << 4) - tileOffsetY, icon, 16, 16);
            }
        }
        // Connectors are drawn next with depth testing on and GL_LEQUAL.
        GL11.glEnable(2929);
        GL11.glDepthFunc(515);
        this.game.shader.bind(mapTexture);
        // First pass: connectors only. It skips entries without a parent4 and those deeper than 4,
        // which are never drawn.
        for (int i = 0; i < ItemRegistry.ITEM_LIST.size(); ++i) {
            Milestone trackedItem = (Milestone)ItemRegistry.ITEM_LIST.get(i);
            if (trackedItem.parent4 == null) continue;
            // The grid is 24 pixels and a node is 22 wide, so +11 is the node's centre.
            int x = trackedItem.column * 24 - scrollX + 11;
            int y = trackedItem.row * 24 - scrollY + 11;
            int parentX = trackedItem.parent4.column * 24 - scrollX + 11;
            int parentY = trackedItem.parent4.row * 24 - scrollY + 11;
            boolean bl = this.alpha.isCounted(trackedItem);
            boolean bl2 = this.alpha.isAttached(trackedItem);
            int depth = this.alpha.getDepth(trackedItem);
            if (depth > 4) continue;
            // Counted takes priority over attached; any other entry keeps the default colour.
            int color = -16777216;
            if (bl) {
                color = -6250336;
            } else if (bl2) {
                color = -16711936;
            }
            int lineY = y;
            int lineEndX = parentX;
            int lineStartX = x;
            // The horizontal leg runs at the child's y from the child's x to the parent's x; the
            // swap keeps drawRect's left edge smaller.
            if (lineEndX < lineStartX) {
                int swap = lineStartX;
                lineStartX = lineEndX;
                lineEndX = swap;
            }
            Gui.drawRect(lineStartX, lineY, lineEndX + 1, lineY + 1, color);
            int lineEndY = parentY;
            int lineStartY = y;
            int lineX = parentX;
            if (lineEndY < lineStartY) {
                int swap = lineStartY;
                lineStartY = lineEndY;
                lineEndY = swap;
            }
            // The vertical leg runs at the parent's x and starts one pixel down so it does not
            // redraw the corner.
            Gui.drawRect(lineX, lineStartY + 1, lineX + 1, lineEndY, color);
            // One arrow at most: the horizontal direction is checked before the vertical, and a
            // child sitting exactly on its parent gets none.
            if (x > parentX) {
                this.drawTexturedRect(x - 11 - 7, y - 5, 114.0f, 234.0f, 7, 11);
                continue;
            }
            if (x < parentX) {
                this.drawTexturedRect(x + 11, y - 5, 107.0f, 234.0f, 7, 11);
                continue;
            }
            if (y > parentY) {
                this.drawTexturedRect(x - 5, y - 11 - 7, 96.0f, 234.0f, 11, 7);
                continue;
            }
            if (y >= parentY) continue;
            this.drawTexturedRect(x - 5, y + 11, 96.0f, 241.0f, 11, 7);
        }
        Milestone hovered = null;
        EmptyState iconRenderer = new EmptyState();
        // The cursor is mapped into map space to match the 1/zoom scale, so the hit test can use
        // unscaled node coordinates.
        float relativeX = (float)(cursorX - mapLeft) * this.zoom;
        float relativeY = (float)(cursorY - mapTop) * this.zoom;
        LightingSetup.applyLightingPush();
        GL11.glDisable(2896);
        GL11.glEnable(32826);
        GL11.glEnable(2903);
        for (int i = 0; i < ItemRegistry.ITEM_LIST.size(); ++i) {
            Milestone trackedItem = (Milestone)ItemRegistry.ITEM_LIST.get(i);
            int nodeX = trackedItem.column * 24 - scrollX;
            int nodeY = trackedItem.row * 24 - scrollY;
            // Nodes outside the visible area are culled; the area's far edges grow with zoom.
            if (nodeX < -24 || nodeY < -24 || (float)nodeX > 224.0f * this.zoom || (float)nodeY > 155.0f * this.zoom) continue;
            int depth = this.alpha.getDepth(trackedItem);
            // Tint priority: counted, then attached, then depth below 3, 3 or 4; deeper entries
            // are skipped entirely and can never be hovered.
            if (this.alpha.isCounted(trackedItem)) {
                GL11.glColor4f(0.75f, 0.75f, 0.75f, 1.0f);
            } else if (this.alpha.isAttached(trackedItem)) {
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            } else if (depth < 3) {
                GL11.glColor4f(0.3f, 0.3f, 0.3f, 1.0f);
            } else if (depth == 3) {
                GL11.glColor4f(0.2f, 0.2f, 0.2f, 1.0f);
            } else if (depth == 4) {
                GL11.glColor4f(0.1f, 0.1f, 0.1f, 1.0f);
            } else continue;
            this.game.shader.bind(mapTexture);
            // Highlighted entries use the frame at u 26 instead of u 0.
            if (trackedItem.highlighted) {
                this.drawTexturedRect(nodeX - 2, nodeY - 2, 26.0f, 202.0f, 26, 26);
            } else {
                this.drawTexturedRect(nodeX - 2, nodeY - 2, 0.0f, 202.0f, 26, 26);
            }
            // Non-attached icons are drawn dark with renderWithColor off, and it is restored
            // afterwards so the shared renderer is not left in that state for the next node.
            if (!this.alpha.isAttached(trackedItem)) {
                GL11.glColor4f(0.1f, 0.1f, 0.1f, 1.0f);
                iconRenderer.renderWithColor = false;
            }
            GL11.glEnable(2896);
            GL11.glEnable(2884);
            iconRenderer.renderItemIntoGui(this.fontRenderer, this.game.handler, trackedItem.sourceFactory, nodeX + 3, nodeY + 3);
            GL11.glBlendFunc(770, 771);
            GL11.glDisable(2896);
            if (!this.alpha.isAttached(trackedItem)) {
                iconRenderer.renderWithColor = true;
            }
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            // Later list entries overwrite earlier ones, so where node boxes overlap the last one
            // wins.
            if (relativeX >= (float)nodeX && relativeX <= (float)(nodeX + 22) && relativeY >= (float)nodeY && relativeY <= (float)(nodeY + 22)) {
                hovered = trackedItem;
            }
        }
        GL11.glDisable(2929);
        GL11.glEnable(3042);
        // Popping before the panel frame is drawn lets the frame cover tiles that overflow the map
        // area.
        GL11.glPopMatrix();
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.game.shader.bind(mapTexture);
        this.drawTexturedRect(left, top, 0.0f, 0.0f, this.panelWidth, this.panelHeight);
        zLevel = 0.0f;
        GL11.glDepthFunc(515);
        GL11.glDisable(2929);
        GL11.glEnable(3553);
        // Buttons are drawn over the frame and under the tooltip.
        super.renderWidgets(cursorX, cursorY, partialTicks);
        if (hovered != null) {
            String title = hovered.buildNode().getText();
            String description = hovered.getDisplayName();
            int tipX = cursorX + 12;
            int tipY = cursorY - 4;
            int depth = this.alpha.getDepth(hovered);
            // Unattached entries at depth 3 show a generic title, those below 3 keep their real
            // title, and both show requirement text naming parent4; at depth 4 no tooltip is
            // drawn.
            if (!this.alpha.isAttached(hovered)) {
                if (depth == 3) {
                    title = UpdateInfo.translate(CommonStrings.literals[797], new Object[0]);
                    int boxWidth = Math.max(this.fontRenderer.getStringWidth(title), 120);
                    String requirement = new FormattedText2(CommonStrings.literals[798], hovered.parent4.buildNode()).getText();
                    // Box height is the wrapped requirement, plus 12 for the title line, plus 3
                    // padding.
                    this.drawGradientRect(tipX - 3, tipY - 3, tipX + boxWidth + 3, tipY + this.fontRenderer.wrapHeight(requirement, boxWidth) + 12 + 3, -1073741824, -1073741824);
                    this.fontRenderer.drawSplitString(requirement, tipX, tipY + 12, boxWidth, -9416624);
                } else if (depth < 3) {
                    int boxWidth = Math.max(this.fontRenderer.getStringWidth(title), 120);
                    String requirement = new FormattedText2(CommonStrings.literals[798], hovered.parent4.buildNode()).getText();
                    this.drawGradientRect(tipX - 3, tipY - 3, tipX + boxWidth + 3, tipY + this.fontRenderer.wrapHeight(requirement, boxWidth) + 12 + 3, -1073741824, -1073741824);
                    this.fontRenderer.drawSplitString(requirement, tipX, tipY + 12, boxWidth, -9416624);
                } else {
                    title = null;
                }
            } else {
                int boxWidth = Math.max(this.fontRenderer.getStringWidth(title), 120);
                int textHeight = this.fontRenderer.wrapHeight(description, boxWidth);
                if (this.alpha.isCounted(hovered)) {
                    // The extra 12 makes room for the line drawn for counted entries below the
                    // description.
                    textHeight += 12;
                }
                this.drawGradientRect(tipX - 3, tipY - 3, tipX + boxWidth + 3, tipY + textHeight + 3 + 12, -1073741824, -1073741824);
                this.fontRenderer.drawSplitString(description, tipX, tipY + 12, boxWidth, -6250336);
                if (this.alpha.isCounted(hovered)) {
                    this.fontRenderer.drawString(UpdateInfo.translate(CommonStrings.literals[799], new Object[0]), (float)tipX, (float)(tipY + textHeight + 4), -7302913);
                }
            }
            if (title != null) {
                // The title colour depends on whether the entry is attached and whether it is
                // highlighted.
                this.fontRenderer.drawString(title, (float)tipX, (float)tipY, this.alpha.isAttached(hovered) ? (hovered.highlighted ? -128 : -1) : (hovered.highlighted ? -8355776 : -8355712));
            }
        }
        GL11.glEnable(2929);
        GL11.glEnable(2896);
        LightingSetup.enableLighting();
        GL11.glDisable(2896);
        GL11.glDisable(2929);
        int titleLeft = (this.width - this.panelWidth) / 2;
        int titleTop = (this.height - this.panelHeight) / 2;
        // The panel title is drawn last, at offset 15,5 from the panel corner.
        this.fontRenderer.drawString(UpdateInfo.translate(CommonStrings.literals[796], new Object[0]), titleLeft + 15, titleTop + 5, 4210752);
        GL11.glEnable(2896);
        GL11.glEnable(2929);
    }

    @Override
    public final boolean isModal() {
        return !this.loading;
    }

    @Override
    public final void onTick() {
        // prevView is saved first, so renderWidgets interpolates from the old position to the new
        // one across this tick.
        if (!this.loading) {
            this.prevViewX = this.viewX;
            this.prevViewY = this.viewY;
            double d = this.targetViewX - this.viewX;
            double d2 = this.targetViewY - this.viewY;
            // Within 2 pixels (squared distance under 4) the view snaps to the target; otherwise
            // it covers 85% of the remaining gap, so a 100-pixel gap leaves 15.
            if (d * d + d2 * d2 < 4.0) {
                this.viewX += d;
                this.viewY += d2;
            } else {
                this.viewX = this.viewX + d * 0.85;
                this.viewY = this.viewY + d2 * 0.85;
            }
        }
    }

    @Override
    public final void initWidgets() {
        // A packet is sent on each init, and the widget list is cleared first so repeated inits do
        // not duplicate the button.
        this.game.getPlayerSession().sendPacket(new IndexedValueTag(EnumTable.entries));
        this.widgets.clear();
        this.widgets.add(new OptionButton(1, this.width / 2 + 24, this.height / 2 + 74, 80, 20, UpdateInfo.translate(LocalizedStrings.literals[821], new Object[0])));
    }

    public MapScreen(GuiScreenHandler baseEditor, CountMap countMap) {
        this.zoom = 1.0f;
        this.loading = true;
        this.parentScreen = baseEditor;
        this.alpha = countMap;
        // Starts with leafBlock near the top-left of the view; for example, column 0 gives viewX
        // -82.
        double d = ItemRegistry.leafBlock.column * 24 - 70 - 12;
        this.viewX = d;
        this.prevViewX = d;
        this.targetViewX = d;
        double d2 = ItemRegistry.leafBlock.row * 24 - 70;
        this.viewY = d2;
        this.prevViewY = d2;
        this.targetViewY = d2;
    }

    static {
        // Bounds come from ItemRegistry values on the 24-pixel grid with fixed margins. They are
        // read once at class load, so later changes to those values have no effect here.
        minViewX = ItemRegistry.foodLevel * 24 - 112;
        minViewY = ItemRegistry.woodLevel * 24 - 112;
        worldWidth = ItemRegistry.stoneLevel * 24 - 77;
        worldHeight = ItemRegistry.ironLevel * 24 - 77;
        mapTexture = new ResourceLocation(CommonStrings.literals[800]);
    }
}
