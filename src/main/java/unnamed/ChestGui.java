/*
 * Draws an inventory screen for a horse entity, with the player's inventory shown below it.
 * renderWidgets stores the cursor position before rendering, and drawBackground later uses that
 * position to aim the horse drawn in the panel. drawBackground centres the panel and draws extra
 * texture regions according to the horse's flag 8 and its isStandingStill state. drawForeground
 * draws the two inventory titles.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ChestGui extends BaseScreen {
   private float mouseX;
   private HorseEntity tamedCanine;
   private ItemType containerSlots;
   private float mouseY;
   private MarkerBinder font;
   private Inventory playerInventory;
   private Inventory chestInventory;
   private static ResourceLocation guiTexture = new ResourceLocation(CommonStrings.literals[591]);

   public ChestGui(Inventory playerInventory, Inventory chestInventory, HorseEntity tamedCanine) {
      super(new InventoryContainer(playerInventory, chestInventory, tamedCanine));
      this.playerInventory = playerInventory;
      this.chestInventory = chestInventory;
      this.tamedCanine = tamedCanine;
      this.eventQueue = false;
   }

   @Override
   public final void renderWidgets(int cursorX, int cursorY, float partialTicks) {
      // The cursor is kept in fields so that drawBackground, which only receives partial ticks in
      // the same order, can aim the drawn entity.
      this.mouseX = (float)cursorX;
      this.mouseY = (float)cursorY;
      super.renderWidgets(cursorX, cursorY, partialTicks);
   }

   @Override
   public final void drawBackground(float partialTicks, int cursorX, int cursorY) {
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GameClient display;
      (display = this.game).handler.bindTexture(guiTexture);
      // Centres the panel on screen, e.g. width 320 and xSize 176 give left 72.
      int left = (this.width - this.xSize) / 2;
      int top = (this.height - this.ySize) / 2;
      this.drawTexturedRect(left, top, 0.0F, 0.0F, this.xSize, this.ySize);
      HorseEntity canine;
      if((canine = this.tamedCanine).hasFlag(8)) {
         // The source row starts at ySize, the texture area just below the main panel, and a 90x54
         // strip is copied from there.
         this.drawTexturedRect(left + 79, top + 17, 0.0F, (float)this.ySize, 90, 54);
      }

      if(this.tamedCanine.isStandingStill()) {
         // This 18x18 tile is taken from just below the 54-pixel strip.
         this.drawTexturedRect(left + 7, top + 35, 0.0F, (float)(this.ySize + 54), 18, 18);
      }

      // Look offsets are measured from the entity's drawn position, so a cursor at left+51 gives
      // zero horizontal offset; the vertical offset is from top+25.
      SectionRef.drawEntity(left + 51, top + 60, 17, left + 51 - this.mouseX, top + 75 - 50 - this.mouseY, this.tamedCanine);
   }

   @Override
   public final void drawForeground(int cursorX, int cursorY) {
      // When isEmpty2 is true the raw describe text is drawn; otherwise it is passed through
      // translation.
      this.fontRenderer.drawString(this.chestInventory.isEmpty2() ? this.chestInventory.describe() : UpdateInfo.translate(this.chestInventory.describe(), new Object[0]), 8, 6, 4210752);
      // The player title sits 94 pixels above the panel bottom, e.g. y 72 when ySize is 166.
      this.fontRenderer.drawString(this.playerInventory.isEmpty2() ? this.playerInventory.describe() : UpdateInfo.translate(this.playerInventory.describe(), new Object[0]), 8, this.ySize - 96 + 2, 4210752);
   }
}
