/*
 * Draws a panel as a gradient rectangle, taking each of its three colors from a ColorBlender for
 * the hover flag. It then draws the resource's icon near the centre at 0.8 alpha. mouseClicked
 * always returns false.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class SlotHighlight extends AbstractWidget
{
	private ResourceLocation stack;
	private float borderSize = 4.0F;
	private ColorBlender hoverColor;
	private ColorBlender shadowColor;
	private ColorBlender fillColor;
	private String label;
	private boolean highlighted;
	private StoneBlock accent;

	public SlotHighlight(float parent, ResourceLocation location)
	{
		this(location);
		// Runs after the delegated constructor sets 4, so this form ends with a border of 6.
		this.borderSize = 6.0F;
	}

	public SlotHighlight(ResourceLocation location)
	{
		this.stack = location;
		this.borderSize = 4.0F;
		this.hoverColor = new ColorBlender(1342177279, -1353670564);
		this.fillColor = new ColorBlender(444958085, 1063565678);
		this.shadowColor = new ColorBlender(444958085, 1062577506);
	}

	@Override
    public final boolean mouseClicked(float mouseX, float mouseY, int buttonID, boolean mouseDown)
    {
    	if(!mouseDown)
    	{
    		return false;
    	}
    	
    	return false;
    }
    
    @Override
    public final void render(float mouseX, float mouseY, boolean mouseDown)
    {
    	// Hover counts only while mouseDown is true and the pointer is over the widget.
    	boolean hovered = mouseDown && this.isMouseOver(mouseX, mouseY);

    	Draw.drawGradientRect(this.x, this.y, this.x + this.width, this.y + this.height, this.hoverColor.blendColor(hovered).getRGB(), this.fillColor.blendColor(hovered).getRGB(), this.shadowColor.blendColor(hovered).getRGB());
    	GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.8F);
		// Example: x 0, width 20, borderSize 4 gives an icon x of 10 - 4 = 6.
		Draw.drawStackIcon(this.stack, this.borderSize, this.x + this.width / 2.0F - this.borderSize, this.y + this.height / 2.0F - this.borderSize);
    }
}
