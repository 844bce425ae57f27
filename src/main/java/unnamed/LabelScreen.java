package unnamed;

import java.util.List;

/**
 * One entry of the platform list (EntryListPanel, whose rows are LabelWidget) shown in full: its
 * name, the line under it and its whole text, wrapped to the screen. Done or Escape returns to the
 * screen it was opened from.
 */
public final class LabelScreen extends GuiScreenHandler {
   private String title;
   private String subtitle;
   private String command;
   private GuiScreenHandler parentScreen;

   public LabelScreen(String title, String subtitle, String command) {
      this.title = title;
      this.subtitle = subtitle;
      this.command = command;
      this.parentScreen = GameClient.getInstance().currentScreen;
   }

   @Override
   public final void initWidgets() {
      this.widgets.clear();
      this.widgets.add(new MenuButton(0, this.width / 2 - 100, this.height - 28, UpdateInfo.translate(LocalizedStrings.strings[821], new Object[0])));
   }

   @Override
   public final void onWidgetAdded(MenuButton button) {
      if (button.enabled && button.buttonId == 0) {
         this.game.setActiveScreen(this.parentScreen);
      }
   }

   @Override
   public final void handleCharTyped(char typedChar, int keyCode) {
      // Escape (LWJGL key 1) goes back to the list rather than to the game.
      if (keyCode == 1) {
         this.game.setActiveScreen(this.parentScreen);
      } else {
         super.handleCharTyped(typedChar, keyCode);
      }
   }

   @Override
   public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
      this.redrawScreen();
      this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
      this.drawCenteredString(this.fontRenderer, this.subtitle, this.width / 2, 34, 10526880);
      List lines = this.fontRenderer.splitLines(this.command, this.width - 40);
      for (int i = 0; i < lines.size(); ++i) {
         this.fontRenderer.drawString((String) lines.get(i), 20, 54 + i * this.fontRenderer.FONT_HEIGHT, 16777215);
      }
      super.renderWidgets(mouseX, mouseY, partialTicks);
   }
}
