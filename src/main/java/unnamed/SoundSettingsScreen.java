package unnamed;

/**
 * The volume of each sound group, one SliderButton each: the master volume across the top, the
 * other groups in two columns below. The pause menu opens it; Done saves the options and returns.
 */
public final class SoundSettingsScreen extends GuiScreenHandler {
   private GuiScreenHandler parentScreen;
   private GameOptions options;
   private String title;
   private String offText;

   public SoundSettingsScreen(GuiScreenHandler parent) {
      this.parentScreen = parent;
      this.options = GameClient.getInstance().settings;
   }

   /** The options whose volumes the sliders set. */
   public static GameOptions bridgeFor(SoundSettingsScreen screen) {
      return screen.options;
   }

   @Override
   public final void initWidgets() {
      this.title = UpdateInfo.translate(FallbackStrings.stringTable[790], new Object[0]);
      this.offText = UpdateInfo.translate(LiteralStrings.literals[17], new Object[0]);
      this.widgets.clear();
      this.widgets.add(new SliderButton(this, SoundCategory.MASTER.ordinal(), this.width / 2 - 155, this.height / 6 - 12, SoundCategory.MASTER, true));
      // The master slider fills the first row, so the groups start at the third position.
      int index = 2;
      for (SoundCategory category : SoundCategory.values()) {
         if (category != SoundCategory.MASTER && category != SoundCategory.NONE) {
            this.widgets.add(new SliderButton(this, category.ordinal(), this.width / 2 - 155 + index % 2 * 160, this.height / 6 - 12 + 24 * (index >> 1), category, false));
            ++index;
         }
      }
      this.widgets.add(new MenuButton(200, this.width / 2 - 100, this.height / 6 + 168, UpdateInfo.translate(LocalizedStrings.strings[821], new Object[0])));
   }

   @Override
   public final void onWidgetAdded(MenuButton button) {
      if (button.enabled && button.buttonId == 200) {
         this.options.saveOptions();
         this.game.setActiveScreen(this.parentScreen);
      }
   }

   @Override
   public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
      this.redrawScreen();
      this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
      super.renderWidgets(mouseX, mouseY, partialTicks);
   }

   /** A group's volume as its slider shows it: off at 0, else a percentage. */
   public final String formatValue(SoundCategory category) {
      float volume = this.options.getCategoryVolume(category);
      return volume == 0.0F ? this.offText : (int) (volume * 100.0F) + "%";
   }
}
