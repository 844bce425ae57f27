/*
 * Lets the user edit a settings entry's name and value in two text fields and cycle its mode.
 * Confirming returns to the previous screen through apply(true, 0) and cancelling through
 * apply(false, 0). initWidgets builds the buttons and fields from the entry, and the key, tick,
 * click and render callbacks then pass input to both fields. The confirm button must sit at widget
 * index 0, because the key handler reads its enabled flag there.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public final class TextEditScreen extends GuiScreenHandler
{

   private GuiScreenHandler previousScreen;
   private ConfigEntry settings;
   private TextField2 seedField;
   private TextField2 nameField;
   private ExtraState extraState;
   private MenuButton cycleButton;

   @Override
   public final void renderWidgets(int mouseX, int mouseY, float partialTicks)
   {
      this.redrawScreen();
      this.drawCenteredString(this.fontRenderer, UpdateInfo.translate(ElementStrings.strings[807]), this.width / 2, 17, 16777215);
      this.drawString(this.fontRenderer, UpdateInfo.translate(ElementStrings.strings[808]), this.width / 2 - 100, 53, 10526880);
      this.drawString(this.fontRenderer, UpdateInfo.translate(ElementStrings.strings[414]), this.width / 2 - 100, 94, 10526880);
      this.nameField.drawTextBox();
      this.seedField.drawTextBox();
      super.renderWidgets(mouseX, mouseY, partialTicks);
   }

   @Override
   public final void onClose()
   {
      Keyboard.enableRepeatEvents(false);
   }

   @Override
   public final void onTick()
   {
      this.nameField.updateCursorCounter();
      this.seedField.updateCursorCounter();
   }

   @Override
   public final void handleCharTyped(char tapchar, int tapcode)
   {
      this.nameField.textboxKeyTyped(tapchar, tapcode);
      this.seedField.textboxKeyTyped(tapchar, tapcode);
      // Tab toggles focus of both fields
      if(tapcode == 15)
      {
         // Each field flips on its own, so this acts as a swap only while exactly one is focused,
         // as initWidgets sets up with the name field.
         this.nameField.setFocused(!this.nameField.isFocused);
         this.seedField.setFocused(!this.seedField.isFocused);
      }

      // Enter / keypad Enter presses the first button
      if(tapcode == 28 || tapcode == 156)
      {
         // This reads the enabled flag set on the previous keystroke, because the flag is
         // recomputed only on the next line.
         this.onWidgetAdded(this.widgets.get(0));
      }

      // Confirm needs a non-empty name and a seed that is non-empty and still yields at least one
      // piece when split.
      this.widgets.get(0).enabled = this.seedField.text.length() > 0 && this.seedField.text.split(CommonStrings.strings[209]).length > 0 && this.nameField.text.length() > 0;
   }

   public TextEditScreen(GuiScreenHandler previousScreen, ConfigEntry settings)
   {
      this.previousScreen = previousScreen;
      this.settings = settings;
   }

   @Override
   public final void initWidgets()
   {
      Keyboard.enableRepeatEvents(true);
      // Clearing first keeps a repeated init from stacking duplicate buttons. Fields are also
      // rebuilt from the settings, so unsaved edits are reset.
      this.widgets.clear();
      this.widgets.add(new MenuButton(0, this.width / 2 - 100, this.height / 4 + 96 + 18, UpdateInfo.translate(ElementStrings.strings[805])));
      this.widgets.add(new MenuButton(1, this.width / 2 - 100, this.height / 4 + 120 + 18, UpdateInfo.translate(FallbackStrings.strings[313])));
      this.widgets.add(this.cycleButton = new MenuButton(2, this.width / 2 - 100, this.height / 4 + 72, UpdateInfo.translate(ElementStrings.strings[806]) + LocalizedStrings.strings[98] + this.settings.state.label.getLabel()));
      this.nameField = new TextField2(this.fontRenderer, this.width / 2 - 100, 66, 200, 20);
      this.nameField.setFocused(true);
      this.nameField.setText(this.settings.name);
      this.seedField = new TextField2(this.fontRenderer, this.width / 2 - 100, 106, 200, 20);
      // Caps the value field at 128 characters.
      this.seedField.setMaxStringLength(128);
      this.seedField.setText(this.settings.value);
      this.widgets.get(0).enabled = this.seedField.text.length() > 0 && this.seedField.text.split(CommonStrings.strings[209]).length > 0 && this.nameField.text.length() > 0;
   }

   @Override
   public final void onWidgetAdded(MenuButton widget)
   {
      if(widget.enabled)
      {
         if(widget.buttonId == 2)
         {
            // Steps to the next mode and wraps around: with three modes, ordinal 2 becomes (2 + 1)
            // % 3 = 0.
            Mode ints = Mode.values()[(this.settings.state.ordinal() + 1) % Mode.values().length];
            this.settings.state = ints;
            this.cycleButton.displayString = UpdateInfo.translate(ElementStrings.strings[806]) + LocalizedStrings.strings[98] + this.settings.state.label.getLabel();
         }
         else if(widget.buttonId == 1)
         {
            this.previousScreen.apply(false, 0);
         }
         else if(widget.buttonId == 0)
         {
            // The entry is updated before apply(true, 0), so the previous screen sees the new
            // text. Cancel skips this and leaves the entry unchanged.
            this.settings.name = this.nameField.text;
            this.settings.value = this.seedField.text;
            this.previousScreen.apply(true, 0);
         }

      }
   }

   @Override
   public final void handleMousePress(int x, int y, int button)
   {
      super.handleMousePress(x, y, button);
      this.seedField.mouseClicked(x, y, button);
      this.nameField.mouseClicked(x, y, button);
   }
}
