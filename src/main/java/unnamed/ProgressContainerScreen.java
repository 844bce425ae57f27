/*
 * Screen for a BrewingStandBlockEntity, built on a PlayerInventoryContainer. The background draws
 * the centred panel and, only while the entity's transferCooldown is positive, a progress bar and
 * a cycling bubble animation. The foreground draws the entity's title centred at the top and a
 * translated label near the bottom.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ProgressContainerScreen extends BaseScreen {
   private static ResourceLocation texture = new ResourceLocation(CommandMessages.stringTable[168]);
   private BrewingStandBlockEntity tileEntity;
   private ClassEntry container;
   private LinkedMap playerInventory;
   private GameOptions2 screenRenderer;
   private MruFileManager widgetList;
   private StatusTextCallable gameSettings;

   public ProgressContainerScreen(PlayerInventory player, BrewingStandBlockEntity tileEntity) {
      super(new PlayerInventoryContainer(player, tileEntity));
      this.tileEntity = tileEntity;
   }

   @Override
   public final void drawBackground(float partialTicks, int mouseX, int mouseY) {
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GameClient client;
      (client = this.game).handler.bindTexture(texture);
      // Centres the panel: a width of 400 with an xSize of 176 gives left = 112.
      int left = (this.width - this.xSize) / 2;
      int top = (this.height - this.ySize) / 2;
      this.drawTexturedModalRect(left, top, 0.0F, 0.0F, this.xSize, this.ySize);
      if(this.tileEntity.transferCooldown > 0) {
         // The bar grows from 0 to 28 as the cooldown falls from 400 toward 0; a cooldown of 200
         // gives 14.
         int progress = (int)(28.0F * (1.0F - (float)this.tileEntity.transferCooldown / 400.0F));
         if(progress > 0) {
            this.drawTexturedModalRect(left + 97, top + 16, 176.0F, 0.0F, 9, progress);
         }

         // animation frame height, cycling every two ticks
         int bubble = this.tileEntity.transferCooldown / 2;
         // A cooldown of 9 gives 4, and 4 % 7 = 4, so 11 rows are drawn.
         switch(bubble % 7) {
         case 0:
            bubble = 29;
            break;
         case 1:
            bubble = 24;
            break;
         case 2:
            bubble = 20;
            break;
         case 3:
            bubble = 16;
            break;
         case 4:
            bubble = 11;
            break;
         case 5:
            bubble = 6;
            break;
         case 6:
            bubble = 0;
            break;
         default:
            bubble = progress;
            break;
         }

         if(bubble > 0) {
            // Bottom-aligned in a 29-row area: the screen top and the texture v both shift by 29 -
            // bubble, so a height of 11 starts 18 rows down.
            this.drawTexturedModalRect(left + 65, top + 14 + 29 - bubble, 185.0F, (float)(29 - bubble), 12, bubble);
         }
      }

   }

   @Override
   public final void drawForeground(int mouseX, int mouseY) {
      // The raw describe() text is shown when isEmpty2() holds; otherwise it is used as a
      // translation key.
      String title = this.tileEntity.isEmpty2()?this.tileEntity.describe():UpdateInfo.translate(this.tileEntity.describe(), new Object[0]);
      int titleX = this.xSize / 2 - this.fontRenderer.getStringWidth(title) / 2;
      this.fontRenderer.drawString(title, titleX, 6, 4210752);
      title = UpdateInfo.translate(StringTable5.stringTable[133], new Object[0]);
      this.fontRenderer.drawString(title, 8, this.ySize - 96 + 2, 4210752);
   }
}
