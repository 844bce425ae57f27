/*
 * A 23 by 13 on/off button drawn from one region of the book editor's background texture.
 * drawButton picks the texture cell from two facts: hovering shifts the source right by 23, and
 * the off state shifts it down by 13, from a base of (0, 192).
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ToggleWidget extends MenuButton {
    private boolean isOn;

    public ToggleWidget(int buttonId, int x, int y, boolean isOn) {
        super(buttonId, x, y, 23, 13, StringTable2.literals[29]);
        this.isOn = isOn;
    }

    @Override
    public final void drawButton(GameClient gameClient, int mouseX, int mouseY) {
        if (this.visible) {
            // The hover test is half-open: the right and bottom edges at xPosition + width and
            // yPosition + height are outside.
            boolean flag = mouseX >= this.xPosition
                    && mouseY >= this.yPosition
                    && mouseX < this.xPosition + this.width
                    && mouseY < this.yPosition + this.height;
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GameClient client = gameClient;
            gameClient.handler.bindTexture(EditBookScreen.getBackgroundTexture());

            // Example: hovered and off selects the cell at (23, 205); not hovered and on selects
            // (0, 192).
            int textureX = 0;
            int textureY = 192;

            if (flag) {
                textureX += 23;
            }

            if (!this.isOn) {
                textureY += 13;
            }

            this.drawTexturedRect(this.xPosition, this.yPosition, textureX, textureY, 23, 13);
        }
    }
}
