/*
 * Shows the launcher's cosmetic entries as a list of cape buttons, five per page, inside a rounded
 * panel. The constructor builds the buttons once, then renderWidgets and handleMousePress share
 * currentPage and the same arrow hit boxes, so a drawn arrow and its clickable area match. Paging
 * arrows appear only when there are more than five buttons, and while the socket client is
 * disconnected only a two-line message is drawn.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class PagedMenuScreen extends GuiMainMenu {
   private int currentPage;
   private ResourceLocation leftArrowTexture;
   private List buttons2;
   private NamedFlagPacket listRenderer;
   private SingleStringArgument game2;
   private ResourceLocation rightArrowTexture;
   private EntityRegistry2 selectionHandler;
   private Board board;
   private StateBundle stateBundle;
   private GameClient minecraft;
   private StringPairTag3 scrollHandler;

   @Override
   public final void handleMousePress(int mouseX, int mouseY, int button) {
      super.handleMousePress(mouseX, mouseY, button);
      // The same more-than-five test gates drawing the arrows in renderWidgets.
      if (this.buttons2.size() > 5) {
         // Both arrow boxes lie in a 20-pixel strip below the panel and use exclusive bounds, so a
         // click on an edge pixel misses.
         boolean overLeftArrow = mouseX > super.width / 2 - 40 && mouseX < super.width / 2 - 1 && mouseY > super.height / 2 + 80 && mouseY < super.height / 2 + 100;
         boolean overRightArrow = mouseX > super.width / 2 + 1 && mouseX < super.width / 2 + 40 && mouseY > super.height / 2 + 80 && mouseY < super.height / 2 + 100;
         // The right arrow advances only while the next page still starts inside the list: with 12
         // buttons 12/5 = 2.4, so page 0 (1 < 2.4) and page 1 (2 < 2.4) may advance but page 2 (3
         // < 2.4 fails) may not, giving pages of positions 0–4, 5–9 and 10–11.
         if (this.currentPage > 0 && overLeftArrow) {
            this.currentPage--;
            GameClient client;
            (client = GameClient.getInstance()).blockPos.addEffect(Particle3.createScaled(new ResourceLocation(LocalizedStrings.stringTable[440]), 1.0F));
         } else if (overRightArrow && (float)this.currentPage + 1.0F < (float)this.buttons2.size() / 5.0F) {
            this.currentPage++;
            GameClient client;
            (client = GameClient.getInstance()).blockPos.addEffect(Particle3.createScaled(new ResourceLocation(LocalizedStrings.stringTable[440]), 1.0F));
         }
      }

      // The page is changed before this loop, so the same click is forwarded to the buttons of the
      // new page.
      int index = 0;

      // only the five buttons of the current page receive the click
      for (Object entry : this.buttons2) {
         // ++index - 1 is the zero-based position of the entry, and page p covers positions 5p to
         // 5p+4.
         if (++index - 1 >= this.currentPage * 5 && index - 1 < (this.currentPage + 1) * 5) {
            ((CapeButton)entry).onPress(mouseX, mouseY, button);
         }
      }
   }

   /**
    * One CapeButton is made per cosmetics entry, in the order the iterator yields them, and the
    * list stays as built.
    */
   public PagedMenuScreen() {
      this.buttons2 = new ArrayList();
      this.leftArrowTexture = new ResourceLocation(CommonStrings.literals[995]);
      this.rightArrowTexture = new ResourceLocation(CommonStrings.literals[996]);
      this.currentPage = 0;
      Launcher launcher;
      Iterator iterator = (launcher = Launcher.getInstance()).cosmetics.getEntries().iterator();

      while (iterator.hasNext()) {
         ResourceEntry2 resourceEntry = (ResourceEntry2)iterator.next();
         this.buttons2.add(new CapeButton(resourceEntry, 1.0F));
      }
   }

   @Override
   public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
      super.renderWidgets(mouseX, mouseY, partialTicks);
      Launcher launcher;
      // When disconnected, no panel or list is drawn, but super.drawButtons still runs at the end.
      if (!(launcher = Launcher.getInstance()).socketClient.isConnected()) {
         Launcher.getInstance().fontRenderer.drawString(CommonStrings.literals[997], super.width / 2, super.height / 2 - 10, -1);
         Launcher.getInstance().fontRenderer.drawString(CommonStrings.literals[998], super.width / 2, super.height / 2 + 4, -1);
      } else {
         Draw.drawRoundedRect(
            super.width / 2 - 80, super.height / 2 - 78, super.width / 2 + 80, super.height / 2 + 100, 14.0, -1342177281
         );
         if (this.buttons2.isEmpty()) {
            Launcher.getInstance().fontRenderer.drawText(CommonStrings.literals[999], super.width / 2, super.height / 2 + 4, -6381922);
         } else {
            // The header counts every button, not only those on the current page.
            Launcher.getInstance()
               .headerFont
               .drawText(CommonStrings.literals[1000] + this.buttons2.size() + LocalizedStrings.stringTable[23], super.width / 2, super.height / 2 - 90, -1);
            int index = 0;
            float offsetY = 0.0F;

            for (Object entry : this.buttons2) {
               // This position test matches the one in handleMousePress, so the drawn buttons are
               // exactly the ones that get clicks.
               if (++index - 1 >= this.currentPage * 5 && index - 1 < (this.currentPage + 1) * 5) {
                  CapeButton capeButton;
                  (capeButton = (CapeButton)entry).setBounds(super.width / 2 - 76, (int)((float)(super.height / 2 - 72) + offsetY), 152, capeButton.height);
                  capeButton.drawButton(mouseX, mouseY, partialTicks);
                  offsetY += (float)capeButton.height;
               }
            }

            if (this.buttons2.size() > 5) {
               boolean overLeftArrow = mouseX > super.width / 2 - 40
                  && mouseX < super.width / 2 - 1
                  && mouseY > super.height / 2 + 80
                  && mouseY < super.height / 2 + 100;
               // A hovered arrow is tinted black at alpha 0.45, otherwise at 0.25.
               GL11.glColor4f(0.0F, 0.0F, 0.0F, overLeftArrow ? 0.45F : 0.25F);
               Draw.drawTexture(this.leftArrowTexture, 4.0F, super.width / 2 - 10, super.height / 2 + 84);
               boolean overRightArrow = mouseX > super.width / 2 + 1
                  && mouseX < super.width / 2 + 40
                  && mouseY > super.height / 2 + 80
                  && mouseY < super.height / 2 + 100;
               GL11.glColor4f(0.0F, 0.0F, 0.0F, overRightArrow ? 0.45F : 0.25F);
               Draw.drawTexture(this.rightArrowTexture, 4.0F, super.width / 2 + 10, super.height / 2 + 84);
            }
         }
      }

      // This runs on every branch, connected or not.
      super.drawButtons(mouseX, mouseY);
   }
}
