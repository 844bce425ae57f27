package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Container screen that draws a textured background and two translated titles.
 *
 */
public final class GuiLabel extends BaseScreen {
	
	private LabelState labelState;

	private LabelModel model;
	
	/**
	 * Loaded once and shared by every GuiLabel.
	 */
	private static ResourceLocation FONT_HOLDER = new ResourceLocation(ResourceStrings.stringTable[662]);
	public GuiLabel(final PlayerInventory iconManager, final World world, final int syncMode, final int categoryId, final int categories) {

		super(new ContainerDispenser(iconManager, world, syncMode, categoryId, categories));
	}
	/**
	 * Draws the background texture centred on the screen.
	 * @param partialTick
	 * @param posX
	 * @param posY
	 */
	@Override
	public final void drawBackground(float partialTick, final int posX, final int posY) {

		// Resets to opaque white so the background texture is drawn untinted.
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		this.game.textures.bind(GuiLabel.FONT_HOLDER);

		//Centres the background inside the screen.
		this.drawTexturedRect((this.width - this.xSize)/2, (this.height - this.ySize)/2, 0.0f, 0.0f, this.xSize, this.ySize);

	}
	/**
	 * Draws the two titles.
	 */
	@Override
    public final void drawForeground(int width, int mouseY) {
		
		// The first title sits 28 pixels right and 6 down, in dark grey 0x404040.
		this.fontRenderer.drawString(UpdateInfo.translate(UiStrings.stringTable[444],
				new Object[0]), 28, 6, 0x404040);
		// Placed 94 pixels above the bottom edge, for example y 72 when ySize is 166.
		this.fontRenderer.drawString(UpdateInfo
				.translate(UiStrings.stringTable[133], new Object[0]),
				8, this.ySize - 96 + 2, 0x404040);
	}

}
