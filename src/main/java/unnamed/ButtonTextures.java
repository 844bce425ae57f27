/*
 * A container screen that pages through the entries returned by
 * playerInventory.getTransferResult(), using currentPage as the index. Each entry draws up to
 * three item stacks (lowerBound, an optional innerBound, upperBound) with tooltips, and an extra
 * background overlay when it has an inner part. The next and previous buttons step currentPage by
 * one, tell the PlayerContainer the new index, and then send that index to the server in a packet.
 * onTick enables or disables the buttons each tick, based on where currentPage sits in the current
 * list.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public final class ButtonTextures extends BaseScreen
{
   private static Logger logger = LogManager.getLogger();
   private static ResourceLocation texture = new ResourceLocation(StringTable5.stringTable[634]);
   public WorldAccessor playerInventory;
   private IndexedElementCallable elementCallable;
   /**
    * Starts at 0 and changes only through the two buttons, one step per click, within 0 to size-1
    * of the list at the time of the click.
    */
   private int currentPage;

   private SlotButton prevButton;
   private SlotButton nextButton;
   private String statusText;

   public ButtonTextures(final PlayerInventory player, final WorldAccessor playerInventory, final World world,
         final String status) {
      super(new PlayerContainer(player, playerInventory, world));
      this.playerInventory = playerInventory;
      // A null or empty status falls back to a translated default title.
      if (status != null && status.length() > 0) {
         this.statusText = status;
      } else {
         this.statusText = UpdateInfo.translate(StringTable5.stringTable[632], new Object[0]);
      }
   }

   @Override
   public final void initWidgets()
   {
      super.initWidgets();
      // Centres the panel, with integer division: a width of 427 and an xSize of 176 give cx = 251
      // / 2 = 125.
      int cx = (this.width - this.xSize) / 2;
      int cy = (this.height - this.ySize) / 2;
      // Both buttons start disabled; onTick enables them once the item list size is known.
      this.widgets.add(this.nextButton = new SlotButton(1, cx + 120 + 27, cy + 24 - 1, true));
      // The previous button sits at cx+17, left of the first slot at cx+36; the next button sits
      // at cx+147, right of the last slot at cx+120.
      this.widgets.add(this.prevButton = new SlotButton(2, cx + 36 - 19, cy + 24 - 1, false));
      this.nextButton.enabled = false;
      this.prevButton.enabled = false;
   }

   @Override
   public final void drawBackground(final float partialTicks, final int mouseX, final int mouseY)
   {
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.client.handler.bindTexture(texture);
      int cx = (this.width - this.xSize) / 2;
      int cy = (this.height - this.ySize) / 2;
      this.drawTexturedRect(cx, cy, 0.0F, 0.0F, this.xSize, this.ySize);

      StateListener items2 = this.playerInventory.getTransferResult();
      // The overlay is drawn only for a non-empty list whose current entry reports an inner part:
      // two 28x21 patches, cut from u=212 of the same texture.
      if (items2 != null && !items2.isEmpty()) {
         RangedSetting entry = items2.get(this.currentPage);
         if (entry.hasInner()) {
            this.client.handler.bindTexture(texture);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glDisable(2896);
            this.drawTexturedRect(this.posX + 83, this.posY + 21, 212.0F, 0.0F, 28, 21);
            this.drawTexturedRect(this.posX + 83, this.posY + 51, 212.0F, 0.0F, 28, 21);
         }
      }
   }

   @Override
   public final void drawForeground(final int mouseX, final int mouseY)
   {
      // Centred title: with an xSize of 176 and a text width of 60, x = 88 - 30 = 58.
      this.fontRenderer.drawString(this.statusText,
            this.xSize / 2 - this.fontRenderer.getStringWidth(this.statusText) / 2, 6, 4210752);
      // The second label sits 94 pixels above the bottom edge, so an ySize of 166 puts it at y =
      // 72.
      this.fontRenderer.drawString(UpdateInfo.translate(StringTable5.stringTable[133], new Object[0]), 8,
            this.ySize - 96 + 2, 4210752);
   }

   @Override
   public final void onWidgetAdded(final MenuButton button)
   {
      // Stays false unless a button actually moved the page, so clicks at either end send nothing.
      boolean isActive = false;
      StateListener items2 = this.playerInventory.getTransferResult();
      if (button == this.nextButton) {
         // With 3 entries and currentPage 2, the next button returns without changing anything; a
         // null list also blocks it.
         if (items2 == null || this.currentPage >= items2.size() - 1) {
            return;
         }
         ++this.currentPage;
         isActive = true;
      } else if (button == this.prevButton) {
         if (this.currentPage <= 0) {
            return;
         }
         --this.currentPage;
         isActive = true;
      }

      if (isActive) {
         ((PlayerContainer)this.container).setSelectedHotbarSlot(this.currentPage);

         // The buffer carries only the 4-byte page index and is released in finally, whether the
         // send succeeds or throws.
         ByteBuf buf = Unpooled.buffer();
         boolean isError = false;
         try {
            buf.writeInt(this.currentPage);
            this.client.getPlayerSession().send(new OutboundPacket(StringPool.strings[818], buf));
         } catch (Exception e) {
            isError = true;
            logger.error(StringTable5.stringTable[633], e);
         } finally {
            buf.release();
         }

         if (isError) {
            return;
         }
      }
   }

   public static ResourceLocation getTexture() {
      return texture;
   }

   @Override
   public final void onTick()
   {
      super.onTick();
      StateListener items2 = this.playerInventory.getTransferResult();
      if (items2 != null) {
         // With 3 entries: page 0 enables only next, and page 2 enables only prev. An empty list
         // disables both, since 0 < -1 is false.
         this.nextButton.enabled = this.currentPage < items2.size() - 1;
         this.prevButton.enabled = this.currentPage > 0;
      }
   }

   @Override
   public final void renderWidgets(final int mouseX, final int mouseY, final float partialTicks)
   {
      super.renderWidgets(mouseX, mouseY, partialTicks);
      StateListener items2 = this.playerInventory.getTransferResult();
      if (items2 != null && !items2.isEmpty()) {
         int cx = (this.width - this.xSize) / 2;
         int cy = (this.height - this.ySize) / 2;
         RangedSetting entry = items2.get(this.currentPage);
         GL11.glPushMatrix();
         ItemStack2 stack = entry.lowerBound;
         ItemStack2 innerBound = entry.innerBound;
         ItemStack2 upperBound = entry.upperBound;
         LightingSetup.applyLightingPush();
         GL11.glDisable(2896);
         GL11.glEnable(32826);
         GL11.glEnable(2903);
         GL11.glEnable(2896);
         // Items are drawn at a raised z level while the three slots are rendered, then it is
         // reset to 0.
         renderState.zLevel = 100.0F;
         renderState.renderItemIntoGui(this.fontRenderer, this.client.handler, stack, cx + 36, cy + 24);
         renderState.renderItemOverlays(this.fontRenderer, this.client.handler, stack, cx + 36, cy + 24);
         if (innerBound != null) {
            renderState.renderItemIntoGui(this.fontRenderer, this.client.handler, innerBound, cx + 62, cy + 24);
            renderState.renderItemOverlays(this.fontRenderer, this.client.handler, innerBound, cx + 62, cy + 24);
         }

         renderState.renderItemIntoGui(this.fontRenderer, this.client.handler, upperBound, cx + 120, cy + 24);
         renderState.renderItemOverlays(this.fontRenderer, this.client.handler, upperBound, cx + 120, cy + 24);
         renderState.zLevel = 0.0F;
         GL11.glDisable(2896);
         // The slots are tested in order, so at most one tooltip appears per frame; the inner slot
         // is tested only when it holds a stack.
         if (this.isMouseOver(36, 24, 16, 16, mouseX, mouseY)) {
            this.drawTooltip(stack, mouseX, mouseY);
         } else if (innerBound != null && this.isMouseOver(62, 24, 16, 16, mouseX, mouseY)) {
            this.drawTooltip(innerBound, mouseX, mouseY);
         } else if (this.isMouseOver(120, 24, 16, 16, mouseX, mouseY)) {
            this.drawTooltip(upperBound, mouseX, mouseY);
         }

         // Pops the matrix pushed before the items were drawn, then restores the GL state for the
         // rest of the screen.
         GL11.glPopMatrix();
         GL11.glEnable(2896);
         GL11.glEnable(2929);
         LightingSetup.enableLighting();
      }
   }
}
