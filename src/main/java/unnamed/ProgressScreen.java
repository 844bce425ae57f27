/*
 * Shows a container screen for a sign tile entity alongside a player inventory, with a title and
 * an inventory label in the foreground and a textured panel in the background. While the tile
 * entity reports a cooldown, two gauges are drawn from its tick counters: a vertical one that
 * fills upward and a horizontal arrow.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ProgressScreen extends BaseScreen {
    private static ResourceLocation TEXTURE = new ResourceLocation(StringTable3.strings[348]);
    private PlayerInventory playerInventory;
    private SignTileEntity smelter;

    public ProgressScreen(PlayerInventory player, SignTileEntity smelter) {
        super(new SyncedContainer(player, smelter));
        this.smelter = smelter;
    }

    @Override
    public final void drawForeground(int mouseX, int mouseY) {
        String title = this.smelter.isEmpty2() ? this.smelter.describe() : UpdateInfo.translate(this.smelter.describe(), new Object[0]);
        this.fontRenderer.drawString(title, this.xSize / 2 - this.fontRenderer.getStringWidth(title) / 2, 6, 4210752);
        // The inventory label sits 94 px above the bottom of the panel.
        this.fontRenderer.drawString(UpdateInfo.translate(StringTable5.stringTable[133], new Object[0]), 8, this.ySize - 96 + 2, 4210752);
    }

    @Override
    public final void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.game.handler.bindTexture(TEXTURE);
        // Centers the panel within the screen.
        int left = (this.width - this.xSize) / 2;
        int top = (this.height - this.ySize) / 2;
        this.drawTexturedRect(left, top, 0.0F, 0.0F, this.xSize, this.ySize);
        if (this.smelter.isOnCooldown()) {
            SignTileEntity smelter = this.smelter;
            // A zero delay would divide by zero below, so it is set to 200 on the tile entity
            // itself, and that value stays.
            if (smelter.transferDelay == 0) {
                smelter.transferDelay = 200;
            }

            // The result runs from 0 to 13 while cooldownTicks is within the delay, for example
            // 100 of 200 gives 6. The strip is cut from texture row 12 minus progress and is
            // progress plus 1 rows tall.
            int progress = smelter.cooldownTicks * 13 / smelter.transferDelay;
            this.drawTexturedRect(left + 56, top + 36 + 12 - progress, 176.0F, (float)(12 - progress), 14, progress + 1);
            // For example, 100 ticks gives 100*24/200+1 = 13, and 0 to 200 ticks gives widths from
            // 1 to 25.
            int arrowWidth = this.smelter.transferCooldownTicks * 24 / 200 + 1;
            this.drawTexturedRect(left + 79, top + 34, 176.0F, 14.0F, arrowWidth, 16);
        }

    }
}
