/*
 * Draws a container screen for a block entity inventory. The constructor wraps the player
 * inventory and the block entity in a ContainerMenu for the base screen. The foreground shows the
 * inventory's name centred at the top and a translated caption lower down, and the background
 * draws, centred, a texture whose location is built once in the static initializer.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class OptionsScreen2 extends BaseScreen
{
    private DispenserBlockEntity inventory;
    private static ResourceLocation resourceLocation;

    public OptionsScreen2(PlayerInventory playerEntity, DispenserBlockEntity inventory)
    {
        super(new ContainerMenu(playerEntity, inventory));
        this.inventory = inventory;
    }

    static
    {
        resourceLocation = new ResourceLocation(ConstantKeys.stringTable[700]);
    }

    @Override
    public final void drawForeground(int i, int j)
    {
        // A custom name is shown as it is; otherwise the name is used as a translation key.
        String s = inventory.hasCustomName() ? inventory.getName() : UpdateInfo.translate(inventory.getName(), new Object[0]);
        // Centring example: with xSize 176 and a string 40 wide, x = 88 - 20 = 68.
        fontRenderer.drawString(s, xSize / 2 - fontRenderer.getStringWidth(s) / 2, 6, 0x404040);
        fontRenderer.drawString(UpdateInfo.translate(ConstantKeys.stringTable[133], new Object[0]), 8, (ySize - 96) + 2, 0x404040);
    }

    @Override
    public final void drawBackground(float f, int i, int j)
    {
        // Resets the colour to opaque white so earlier colour state doesn't tint the texture.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GameClient manager = game;
        manager.handler.bindTexture(resourceLocation);
        // k and l are the top-left corner that centres the xSize by ySize rectangle on the screen.
        int k = (width - xSize) / 2;
        int l = (height - ySize) / 2;
        drawTexturedRect(k, l, 0.0F, 0.0F, xSize, ySize);
    }
}
