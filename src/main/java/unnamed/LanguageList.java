package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The language list of ContainerScreen: one row per language the registry loaded, the current one
 * selected. A click makes that language current, saves it in the options and reloads the
 * resources, then relabels the screen's two buttons in it.
 */
public final class LanguageList extends ScrollableList3 {
   private final ContainerScreen screen;
   private final ArrayList<String> keys;

   public LanguageList(ContainerScreen screen) {
      super(screen.game, screen.width, screen.height, 32, screen.height - 65 + 4, 18);
      this.screen = screen;
      this.keys = new ArrayList<String>(ContainerScreen.getMinecraft(screen).entries.keySet());
      Collections.sort(this.keys);
   }

   /** The screen hands on the buttons it does not handle itself. */
   public final void handleButton(MenuButton button) {
      this.actionPerformed(button);
   }

   @Override
   public final int getSlotCount() {
      return this.keys.size();
   }

   @Override
   public final void slotClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
      ServiceRegistry registry = ContainerScreen.getMinecraft(this.screen);
      GameOptions options = ContainerScreen.getFontRenderer6(this.screen);
      String key = this.keys.get(index);
      registry.lookupKey = key;
      options.language = key;
      this.game.refresh();
      ContainerScreen.getCloseButton(this.screen).displayString = UpdateInfo.translate(StringTable2.stringTable[821], new Object[0]);
      ContainerScreen.getActionButton(this.screen).displayString = options.getDisplayString(OptionType.option);
      options.saveOptions();
   }

   @Override
   public final boolean isSelected(int index) {
      return this.keys.get(index).equals(ContainerScreen.getMinecraft(this.screen).lookupKey);
   }

   @Override
   public final void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
      Object language = ContainerScreen.getMinecraft(this.screen).entries.get(this.keys.get(index));
      Gui.drawCenteredString(this.screen.fontRenderer, String.valueOf(language), this.width / 2, y + 1, 16777215);
   }
}
