/*
 * Draws a labelled button with an optional filled background, a centred label and a translucent
 * texture 20 pixels in from its right edge. The public constructor ends with enabled4 false, which
 * drops the background and lifts the label by five pixels instead of six.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ToggleButton3 extends MenuButton
{
    private ResourceLocation checkTexture;
    private boolean enabled4;
    private ScrollEntryWidget label;
    private GameProfileSerializer2 fontRenderer;

    public ToggleButton3(int id, ResourceLocation checkTexture, int x, int y, int width, int height, String label, boolean enable)
    {
        this(id, x, y, width, height, label);
        this.enabled4 = false;
        this.checkTexture = checkTexture;
    }

    private ToggleButton3(int id, int x, int y, int width, int height, String label)
    {
        super(id, x, y, width, height, label);
        this.enabled4 = true;
    }

    @Override
    public final void drawButton(GameClient mc, int mouseX, int mouseY)
    {
        if (this.visible)
        {
            // Resets the colour to opaque white because the texture step at the end leaves alpha
            // at 0.3 in the GL state.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Left and top edges count as inside, while right and bottom edges do not: with x 10
            // and width 100, a mouseX of 10 through 109 hovers.
            this.hovered = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;

            int fontColor;

            getHoverState(this.hovered);

            if (this.enabled4)
            {
                Gui.drawRect(this.xPosition, this.yPosition, this.xPosition + this.width, this.yPosition + this.height, this.hovered ? -15395563 : -14540254);
            }

            mouseDragged(mc, mouseX, mouseY);

            if (!this.enabled)
            {
                fontColor = -986896;
            }

            else
            {
                fontColor = this.hovered ? -1 : -3092272;
            }

            GameClient.getInstance().fontRenderer.drawCenteredString(this.displayString, this.xPosition + this.width / 2, this.yPosition + this.height / 2 - (this.enabled4 ? 6 : 5), fontColor);

            GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.3F);
            Draw.drawTexture(this.checkTexture, 7.0F, this.xPosition + this.width - 20, this.yPosition + 5);
        }
    }
}
