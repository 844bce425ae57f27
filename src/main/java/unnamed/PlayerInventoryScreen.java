package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The player's own inventory window (the player's container on the inventory background, with the
 * player drawn in its frame), which the creative screen opens in its place outside creative mode.
 */
public final class PlayerInventoryScreen extends ItemListOverlay {
    // The inventory's background, as ItemListOverlay and InventoryScreen name it.
    private static final ResourceLocation TEXTURE = new ResourceLocation(StringTable2.strings[702]);

    public PlayerInventoryScreen(AbstractPlayer player) {
        super(player.inventoryContainer);
        this.eventQueue = true;
    }

    @Override
    public final void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.game.handler.bindTexture(TEXTURE);
        this.drawTexture(this.posX, this.posY, 0.0F, 0.0F, this.xSize, this.ySize);
        drawPlayerModel(this.posX + 51, this.posY + 75, 30, this.posX + 51 - mouseX, this.posY + 75 - 50 - mouseY, this.game.player);
    }

    /**
     * Draws the player with its feet at x, y, scale pixels to a block, turned toward the pointer
     * (lookX, lookY: the pointer's offsets in pixels), as SectionRef draws an entity in a screen.
     */
    public static void drawPlayerModel(int x, int y, int scale, int lookX, int lookY, AbstractPlayer player) {
        SectionRef.drawEntity(x, y, scale, (float)lookX, (float)lookY, player);
    }
}
