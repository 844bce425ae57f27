/*
 * Draws a chest-style screen for the player's inventory and a second inventory. It centres the
 * background texture on screen and draws a label for each inventory in the foreground. The
 * constructor wraps both inventories in a ContainerChest that it hands to BaseScreen.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ContainerScreen2 extends BaseScreen {
	private Inventory playerInventory;
	private BlockModelStore inventoryDisplay;
	private static ResourceLocation titleText = new ResourceLocation(StringTable4.strings[198]);
	private StateSwitchMap renderer;
	private SessionState slotRenderer;
	private Inventory container;
	private LongPacket screenTitle;

	@Override
	public final void drawForeground(int mouseX, int mouseY) {
		// Shows the describe() text unchanged when isEmpty2() is true; otherwise it passes that
		// text to UpdateInfo.translate with no arguments.
		fontRenderer.drawString(container.isEmpty2() ? container.describe() : UpdateInfo.translate(container.describe(), new Object[0]), 8, 6, 4210752);
		fontRenderer.drawString(playerInventory.isEmpty2() ? playerInventory.describe() : UpdateInfo.translate(playerInventory.describe(), new Object[0]), 8, ySize - 96 + 2, 4210752);
	}

	@Override
	public final void drawBackground(float partialTicks, int mouseX, int mouseY) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GameClient game;
		(game = this.game).handler.bindTexture(titleText);
		drawTexturedRect((width - xSize) / 2, (height - ySize) / 2, 0.0F, 0.0F, xSize, ySize);
	}

	public ContainerScreen2(PlayerInventory inventory, Inventory container) {
		super(new ContainerChest(inventory, container));
		playerInventory = inventory;
		this.container = container;
		eventQueue = false;
		// With ySize 133, the player inventory label sits at y = 133 - 96 + 2 = 39.
		ySize = 133;
	}
}
