/*
 * A menu button scaled by a factor, whose click test checks a box offset from its position.
 */
package unnamed;

public final class MenuButton2 extends ButtonBase
{
	private boolean hovered;
	private DefaultHandler2 soundHandler;
	private MipmapTexture renderer;
	private TextLabel label;
	private StyleNode client;
	private float buttonX;
	private float buttonY;

	public MenuButton2(float scale)
	{
		super(scale);
	}

	@Override
	public final void render(int mouseX, int mouseY, float partialTicks) 
	{
		FontRenderer4 font = Launcher.getInstance().fontRenderer;
		throw null;
	}

	@Override
	public final void mouseClicked(int mouseX, int mouseY, int button)
	{
		// Every bound is multiplied by scale. With x = 0 and scale 2, mouseX must lie strictly
		// between 340 and 676.
		boolean inBounds = mouseX > (x + 170) * scale && mouseX < (x + 170 + 170 - 2) * scale && mouseY > (y + 4 + offsetX) * scale && mouseY < (y + 10 + offsetX) * scale;

		if (button == 0 && inBounds)
		{
			throw null;
		}
	}
}
