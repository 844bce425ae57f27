/*
 * Draws a menu button as flat colored rectangles rather than a texture, with the background
 * optional. The centered label's color reflects the enabled and hover state.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class HoverButton extends MenuButton {
    private boolean drawBorder;
    private TextureLoader2 texture;
    private ErrorPacket errorPacket;

    /**
     * Produces a button with no background rectangle, placed at y 0 with a height of 25.
     */
    public HoverButton(int id, int x, int y, int width, int height, String text, boolean borderless) {
        this(id, x, 0, width, 25, text);
        this.drawBorder = false;
    }

    @Override
    public final void drawButton(GameClient client, int mouseX, int mouseY) {
        if (this.visible) {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The test includes the left and top edges but excludes the right and bottom ones, so
            // a button 100 wide at x 10 is hovered for mouseX 10 through 109.
            this.hovered = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
            this.getHoverState(this.hovered);
            if (this.drawBorder) {
                Gui.drawRect(this.xPosition, this.yPosition, this.xPosition + this.width, this.yPosition + this.height, this.hovered ? -15395563 : -14540254);
            }

            // Drag handling runs on every drawn frame, before the label is drawn.
            this.mouseDragged(client, mouseX, mouseY);
            int color = -3092272;
            // The disabled color wins over the hover color.
            if (!this.enabled) {
                color = -986896;
            } else if (this.hovered) {
                color = -1;
            }

            // The label is lifted 5 px above the center when a background is drawn, and 4 px when
            // it is not.
            Launcher.getInstance().fontRenderer.drawCenteredString(this.displayString, this.xPosition + this.width / 2, this.yPosition + this.height / 2 - (this.drawBorder ? 5 : 4), color);
        }

    }

    public HoverButton(int id, int x, int y, int width, int height, String text) {
        super(id, x, y, width, height, text);
        this.drawBorder = true;
    }
}
