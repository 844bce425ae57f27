/*
 * Button bound to a MenuOverlayScreen that draws a translated text at the mouse position when
 * clicked.
 */
package unnamed;

public final class MenuButton3 extends ToggleButton2 {
   private Chunk buttonTexture;
   private MenuOverlayScreen screen;


   public MenuButton3(MenuOverlayScreen screen, int id, int x, int y) {
      super(id, x, y, MenuOverlayScreen.getBackgroundTexture(), 90, 220);
      this.screen = screen;
   }

   @Override
   public final void onClick(int mouseX, int mouseY) {
      // An empty argument array supplies no format values to the translation.
      MenuOverlayScreen.drawText(this.screen, UpdateInfo.translate(StringTable2.strings[821], new Object[0]), mouseX, mouseY);
   }
}
