/*
 * Draws a hover tooltip for GUI elements. onHover remembers where the cursor settled and when.
 * Once the cursor has rested long enough, it finds the element under it, asks the
 * CaptureRegionProvider for the box and wrapped lines, then draws an optional frame, a filled
 * background and the text. drawTooltips and render both just call onHover, so calling either every
 * frame drives the timer, and the anchor and time fields carry state between frames.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.List;

public final class TooltipRenderer {

    private int lastX;
    private GuiScreenHandler handler;
    private int lastY;
    private CaptureRegionProvider regionProvider;
    private long lastTime;

    public TooltipRenderer(GuiScreenHandler handler2, CaptureRegionProvider regionProvider) {
        this.lastX = 0;
        this.lastY = 0;
        this.lastTime = 0L;
        this.handler = handler2;
        this.regionProvider = regionProvider;
    }

    // The tooltip is drawn only after the cursor has stayed within 5 pixels for 700 ms.
    public final void drawTooltips(int mouseX, int mouseY, List elements) {
        this.onHover(mouseX, mouseY, elements);
    }

    public final void render(int mouseX, int mouseY, List elements) {
        this.onHover(mouseX, mouseY, elements);
    }

    public final void onHover(int mouseX, int mouseY, List elements) {
        // Distance is measured from the anchor, not the previous frame, so slow drift adds up. For
        // example, moving from (100,100) to (104,106) resets the anchor because dy is 6, and
        // nothing is drawn on that frame.
        if (Math.abs(mouseX - this.lastX) > 5 || Math.abs(mouseY - this.lastY) > 5) {
            this.lastX = mouseX;
            this.lastY = mouseY;
            this.lastTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() >= this.lastTime + 700L) {
            // If no element lies under the cursor, nothing is drawn, but the timer keeps running.
            MenuButton b = WidgetContainer.findElementAt(mouseX, mouseY, elements);
            if (b != null) {
                // The bounds depend only on the handler and mouseY; mouseX plays no part here.
                Rectangle bounds = this.regionProvider.getBounds(this.handler, mouseY);
                // The box width is passed on so the provider can wrap lines to fit, and a null
                // result skips all drawing.
                String[] lines = this.regionProvider.getLines(b, bounds.width);
                if (lines != null) {
                    if (this.regionProvider.isActive()) {
                        // The frame is drawn before the fill, but drawBorderBox paints just
                        // outside the rectangle, so the fill does not hide it.
                        drawBorderBox(bounds.x, bounds.y, bounds.x + bounds.width, bounds.y + bounds.height, -528449408);
                    }
                    Gui.drawRect(bounds.x, bounds.y, bounds.x + bounds.width, bounds.y + bounds.height, -536870912);
                    for (int idx = 0; idx < lines.length; ++idx) {
                        String line = lines[idx];
                        int color = 14540253;
                        // Lines ending in that string-table suffix switch to a second text color.
                        if (line.endsWith(CommonStrings.strings[666])) {
                            color = 16719904;
                        }
                        FontRenderer fontRenderer = GameClient.getInstance().fontRenderer;
                        // Text is inset 5 px, and each line steps 11 px down. For example, line
                        // index 2 starts at bounds.y + 27.
                        fontRenderer.drawString(line, (float)(bounds.x + 5), (float)(bounds.y + 5 + idx * 11), color);
                    }
                }
            }
        }
    }

    /** The GUI item lighting (RenderHelper) under the name the creative screen calls it by. */
    public static void enableItemLighting() {
        RenderHelper.enableItemLighting();
    }

    // Draws a one-pixel frame just outside the given rectangle.
    private static void drawBorderBox(int left, int top, int right, int bottom, int color) {
        // The horizontal strips span left to right and the vertical strips span top to bottom, so
        // the four corner pixels stay unpainted.
        Gui.drawRect(left, top - 1, right, top, -528449408);
        Gui.drawRect(left, bottom, right, bottom + 1, -528449408);
        Gui.drawRect(left - 1, top, left, bottom, -528449408);
        Gui.drawRect(right, top, right + 1, bottom, -528449408);
    }

}
