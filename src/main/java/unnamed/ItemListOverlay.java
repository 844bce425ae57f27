/*
 * Draws a column of the player's active effects to the left of a container screen. initWidgets
 * decides from module and settings flags whether the column is shown. When one applies, it may
 * recentre posX and sets hasItems. renderWidgets draws the normal screen first, then, if hasItems
 * is set, one panel per effect holding its icon, its name with a level suffix, and a second grey
 * line of text.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public abstract class ItemListOverlay extends BaseScreen {
   private ItemDisplayInfo itemSource;
   private ChatChannel panelState;
   private MissileProjectile scrollState;
   /**
    * Set only in initWidgets, and only when the player has effects and one of the show flags
    * holds. renderWidgets draws nothing extra while it is false.
    */
   private boolean hasItems;
   // The inventory's background, which holds the effect row under the inventory's own picture.
   private static final ResourceLocation handlerId = new ResourceLocation(StringTable2.strings[702]);

   public ItemListOverlay(Container event) {
      super(event);
   }

   @Override
   public void renderWidgets(int mouseX, int mouseY, float partialTicks) {
      super.renderWidgets(mouseX, mouseY, partialTicks);
      if (this.hasItems) {
         // Each row is a 140x32 panel that starts 124 pixels left of posX.
         int listPopupX = this.posX - 124;
         int listPopupY = this.posY;
         // The default step is 33 pixels, one more than the 32-pixel panel height.
         int yLevel = 33;
         Collection slotValues = this.game.player.getActiveEffects();
         if (!slotValues.isEmpty()) {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // 2896 is GL_LIGHTING, so lighting is off while the panels are drawn.
            GL11.glDisable(2896);
            // Squeeze the rows together when there are many entries.
            if (slotValues.size() > 5) {
               // The total spread stays at 132 pixels, the same as five rows at 33 pixels each.
               // For example, 7 effects give 132 / 6 = 22 pixels per row.
               yLevel = 132 / (slotValues.size() - 1);
            }

            Iterator slotIterator = this.game.player.getActiveEffects().iterator();

            while(slotIterator.hasNext()) {
               ItemSlot slot = (ItemSlot)slotIterator.next();
               Potion effect = Potion.potionRegistry[slot.id];
               GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
               this.game.handler.bindTexture(handlerId);
               drawTexture(listPopupX, listPopupY, 0.0F, 166.0F, 140, 32);
               int iconX;
               int iconY;
               if (effect.hasIcon()) {
                  iconX = effect.iconIndex;
                  // The icon sheet holds 8 icons per row in 18-pixel cells, starting at v = 198,
                  // and iconY holds the horizontal offset. For example, index 10 gives u = 2 * 18
                  // = 36 and v = 198 + 18 = 216.
                  iconY = 0 + iconX % 8 * 18;
                  int iconV = 198 + iconX / 8 * 18;
                  drawTexture((float)(listPopupX + 6), (float)(listPopupY + 7), (float)iconY, (float)iconV, 18, 18);
               }

               int stringColor = 16777215;
               String name = UpdateInfo.translate(effect.tag_PotionsSpeed);
               // Only levels 1, 2 and 3 add a suffix. Any other level shows the bare name.
               if (slot.getLevel() == 1) {
                  name = name + StringTable2.strings[123] + UpdateInfo.translate(ErrorStrings.strings[263]);
               } else if (slot.getLevel() == 2) {
                  name = name + StringTable2.strings[123] + UpdateInfo.translate(ErrorStrings.strings[264]);
               } else if (slot.getLevel() == 3) {
                  name = name + StringTable2.strings[123] + UpdateInfo.translate(ErrorStrings.strings[265]);
               }

               // The text starts 28 pixels into the panel, past the 18-pixel icon drawn at offset
               // 6, and the second line sits 10 pixels lower.
               this.fontRenderer.drawString(name, (float)(listPopupX + 10 + 18), (float)(listPopupY + 6), stringColor);
               String desc = Potion.getTranslatedName(slot);
               // The name is drawn white (0xFFFFFF) and this second line grey (0x7F7F7F).
               stringColor = 8355711;
               this.fontRenderer.drawString(desc, (float)(listPopupX + 10 + 18), (float)(listPopupY + 6 + 10), stringColor);
               listPopupY += yLevel;
            }
         }

      }
   }

   @Override
   public void initWidgets() {
      super.initWidgets();
      // The show flag needs the module's aggressive flag to be on, and the hide flag needs it to
      // be off. Either one, with its own setting true, lets the column appear.
      boolean showPotionEffectList = Launcher.getInstance().modules.chunkMap.aggressive && (Boolean)Launcher.getInstance().modules.chunkMap.binding.content;
      boolean hidePotionEffectList = !Launcher.getInstance().modules.chunkMap.aggressive && (Boolean)Launcher.getInstance().settings.node.content;
      if (!this.game.player.getActiveEffects().isEmpty() && (showPotionEffectList || hidePotionEffectList)) {
         // posX is recentred only while this setting is on. Otherwise it keeps its previous
         // value.
         if ((Boolean)Launcher.getInstance().settings.condition.content) {
            // For example, width 480 and xSize 176 give posX = 160 + (480 - 176 - 200) / 2 = 212,
            // so the column starts at x = 88.
            this.posX = 160 + (this.width - this.xSize - 200) / 2;
         }

         this.hasItems = true;
      }

   }
}
