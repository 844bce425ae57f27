/*
 * Draws a button from a bound texture when it is visible, choosing the sprite from the enabled
 * flag, hover state and enabled3.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class SlotButton extends MenuButton
{
    private boolean enabled3;
    private TextRenderer2 icon;
    private ButtonBackground background;
    
    @Override
    public final void drawButton(final GameClient client, final int n, final int n2) {
        if (this.visible) {
            final GameClient client2 = client;
            client2.handler.bindTexture(ButtonTextures.getTexture());
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            // The hover test includes the left and top edges and excludes the right and bottom
            // edges.
            final boolean b = n >= this.xPosition && n2 >= this.yPosition && n < this.xPosition + this.width && n2 < this.yPosition + this.height;
            int n3 = 0;
            // Sprites start at u=176. Hovering shifts the sprite one width right and disabled
            // shifts it two, with disabled taking priority; with width 12, a disabled button uses
            // u=200.
            int n4 = 176;
            if (!this.enabled) {
                n4 += this.width * 2;
            }
            else if (b) {
                n4 += this.width;
            }
            if (!this.enabled3) {
                // When enabled3 is false, the sprite is taken from the row one height lower.
                n3 += this.height;
            }
            this.drawTexturedModalRect(this.xPosition, this.yPosition, n4, n3, this.width, this.height);
        }
    }
    
    public SlotButton(final int n, final int n2, final int n3, final boolean enabled3) {
        super(n, n2, n3, 12, 19, StringTable2.stringTable[29]);
        this.enabled3 = enabled3;
    }
}
