/*
 * Draws a menu button from one fixed texture strip, moving to the strip below it while the mouse
 * is over the button; a hidden button draws nothing.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class SoundButton extends MenuButton
{
    private LanServer hoverIcon;
    private ChunkLightEngine icon;
    private SmokeParticle6 mutedIcon;
    
    /**
     * Draw SoundButton
     */
    @Override
    public final void drawButton(GameClient client, int mouseX, int mouseY)
    {
        if(this.visible)
        {
            client.handler.bindTexture(BUTTON_TEXTURE);
            GL11.glColor4f(1, 1, 1, 1);
            // Left and top edges count as inside and right and bottom edges do not, so a button 20
            // wide at x 10 covers x 10 through 29.
            boolean hover = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
            int y = 106;
            
            if(hover)
                y += this.height;
            
            drawTexture(this.xPosition, this.yPosition, 0, y, this.width, this.height);
        }
    }
    
    public SoundButton(int buttonId, int x, int y)
    {
        super(buttonId, x, y, 20, 20, StringTable2.strings[29]);
    }
}
