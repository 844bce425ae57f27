/*
 * A screen that lets the player pick a game mode and an on/off flag, then either shares the
 * session or goes back to the parent screen. initWidgets builds the buttons and stores the cycle
 * and toggle buttons in fields. updateButtonLabels reads those fields, so initWidgets must run
 * before any label refresh. onWidgetAdded receives clicks by button id: 104 and 103 change
 * statusText and toggled, and 101 reads both when sharing. Both values survive a rebuild, because
 * initWidgets only recreates the buttons.
 */
package unnamed;

public final class OptionsScreen extends GuiScreenHandler {
   private ScrollableSlotList buttonsStore;

   private MenuButton cycleButton;
   private CommandBlockEntity settingsStore;

   private FlaggedComponent worldStorage;
   private BrewingStandBlockEntity textRenderer;

   /**+
    * The parent GUI screen
    */
   private GuiScreenHandler parentScreen;

   private ShaderLogger resourceLoader;

   /**+
    * The value shown on the cycle button
    */
   private String statusText = StringTable2.stringTable[563];

   /**+
    * A private boolean storing the value of the toggle button
    */
   private boolean toggled;

   private StringValueCallable gameSettings;

   private MenuButton toggleButton;

   public OptionsScreen(GuiScreenHandler parent) {
      this.parentScreen = parent;
   }

   /**+
    * Called when a button is clicked.
    */
   @Override
   public final void onWidgetAdded(MenuButton button) {
      if (button.buttonId == 102) {
         // Id 102 goes back to the constructor's screen and leaves the chosen settings as they
         // are.
         this.game.setActiveScreen(this.parentScreen);
      } else {
         if (button.buttonId == 104) {
            // The cycle runs 563, 565, 567 and back to 563, and any other value also resets to
            // 563. From the start value, three clicks give 565, then 567, then 563.
            if (this.statusText.equals(StringTable2.stringTable[563])) {
               this.statusText = StringTable2.stringTable[565];
            } else if (this.statusText.equals(StringTable2.stringTable[565])) {
               this.statusText = StringTable2.stringTable[567];
            } else {
               this.statusText = StringTable2.stringTable[563];
            }

            this.updateButtonLabels();
         }

         // The 104 branch does not return, but it cannot match 103 or 101 below.
         if (button.buttonId == 103) {
            this.toggled = !this.toggled;
            this.updateButtonLabels();
            return;
         }

         if (button.buttonId == 101) {
            // The screen is closed before shareToLan runs and before the result message is queued.
            this.game.setActiveScreen((GuiScreenHandler) null);
            GameClient client;
            String s;
            CompositeNode message;
            // A non-null return is placed in the table 842 message, and null selects the table 843
            // message instead.
            if ((s = (client = this.game).frameHandler
                  .shareToLan(this.getGameMode(), this.toggled)) != null) {
               message = new FormattedText2(ConstantStringTable.stringTable[842], s);
            } else {
               message = new NamedNode(ConstantStringTable.stringTable[843]);
            }
            ItemRenderer renderer = this.game.inGameHud.itemRenderer;
            ArgumentNode node = (ArgumentNode) message;
            renderer.enqueue(node, 0);
         }
      }

   }

   /**+
    * Draws the screen and all the components in it.
    */
   @Override
   public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
      // The background is drawn first and the headings at y 50 and 82 next, so that super draws
      // the buttons on top of both.
      this.redrawScreen();
      this.drawCenteredString(this.fontRenderer,
            UpdateInfo.translate(LiteralStrings.literals[574], new Object[0]), this.width / 2, 50, 16777215);
      this.drawCenteredString(this.fontRenderer, UpdateInfo.translate(StringTable5.stringTable[193], new Object[0]),
            this.width / 2, 82, 16777215);
      super.renderWidgets(mouseX, mouseY, partialTicks);
   }

   /**+
    * Adds the buttons (and other controls) to the screen in
    * question.
    */
   @Override
   public final void initWidgets() {
      // Clearing first stops repeated calls from stacking duplicate buttons.
      this.widgets.clear();
      // Buttons are 150 wide with a 10-pixel gap centred on width / 2. For a width of 320, the
      // left column starts at x 5 and the right at x 165. The bottom row sits 28 above the lower
      // edge.
      this.widgets.add(new MenuButton(101, this.width / 2 - 155, this.height - 28, 150, 20,
            UpdateInfo.translate(StringTable5.stringTable[189], new Object[0])));
      this.widgets.add(new MenuButton(102, this.width / 2 + 5, this.height - 28, 150, 20,
            UpdateInfo.translate(ConstantStringTable.stringTable[313], new Object[0])));
      this.widgets
            .add(this.cycleButton = new MenuButton(104, this.width / 2 - 155, 100, 150, 20,
                  UpdateInfo.translate(StringTable5.stringTable[190], new Object[0])));
      this.widgets
            .add(this.toggleButton = new MenuButton(103, this.width / 2 + 5, 100, 150, 20,
                  UpdateInfo.translate(StringTable5.stringTable[191], new Object[0])));
      // This replaces the plain labels just given with labels that show the current state.
      this.updateButtonLabels();
   }

   /**
    * The mode the cycle button shows. statusText is a slot read for the label, not a mode's own
    * name: 565 gives creative, 567 adventure, and 563 survival.
    */
   private FacingDirection getGameMode() {
      if (this.statusText.equals(StringTable2.stringTable[565])) {
         return FacingDirection.CREATIVE;
      }
      return this.statusText.equals(StringTable2.stringTable[567]) ? FacingDirection.ADVENTURE : FacingDirection.SURVIVAL;
   }

   private void updateButtonLabels() {
      // statusText is appended to the table 192 key before translation, so it selects the text
      // shown after the separator.
      this.cycleButton.displayString = UpdateInfo.translate(StringTable5.stringTable[190], new Object[0])
            + StringTable2.stringTable[123] + UpdateInfo
                  .translate(StringTable5.stringTable[192] + this.statusText, new Object[0]);
      this.toggleButton.displayString = UpdateInfo.translate(StringTable5.stringTable[191], new Object[0])
            + StringTable2.stringTable[123];
      // The suffix comes from table 429 when the flag is on and from literals 17 when it is off.
      if (this.toggled) {
         this.toggleButton.displayString = this.toggleButton.displayString
               + UpdateInfo.translate(ConstantStringTable.stringTable[429], new Object[0]);
      } else {
         this.toggleButton.displayString = this.toggleButton.displayString
               + UpdateInfo.translate(LiteralStrings.literals[17], new Object[0]);
      }

   }
}
