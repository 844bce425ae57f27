package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Dialog drawn over its parent screen (the overlay's settings, EditorScreen) that edits the text of
 * one setting, as the key binding rows open it for their entry: Enter stores the typed text in
 * the setting, Escape leaves it as it was. Either returns to the parent.
 */
public final class ValueEditScreen extends GuiScreenHandler {
   private StyleNode setting;
   private GuiScreenHandler parentScreen;
   private TextField2 textField = null;

   public ValueEditScreen(StyleNode setting, GuiScreenHandler parent, float scale) {
      this.setting = setting;
      this.parentScreen = parent;
   }

   private void close() {
      this.game.setActiveScreen(this.parentScreen);
      if(this.parentScreen instanceof EditorScreen) {
         ((EditorScreen)this.parentScreen).draggingSlot = ((EditorScreen)this.parentScreen).contentPanel;
      }
   }

   @Override
   public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
      // The parent is drawn first so this dialog appears on top of it.
      this.parentScreen.renderWidgets(mouseX, mouseY, partialTicks);
      this.redrawScreen();
      this.drawRect(this.width / 2 - 103, this.height / 2 - 14, this.width / 2 + 103, this.height / 2 + 8, -11250604);
      this.drawRect(this.width / 2 - 102, this.height / 2 - 13, this.width / 2 + 102, this.height / 2 + 7, -3881788);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.textField.drawTextBox();
   }

   @Override
   public final void handleMousePress(int mouseX, int mouseY, int button) {
      super.handleMousePress(mouseX, mouseY, button);
      this.textField.mouseClicked(mouseX, mouseY, button);
   }

   @Override
   public final void handleCharTyped(char typedChar, int keyCode) {
      switch(keyCode) {
      // LWJGL key code 1 is Escape and 28 is Return.
      case 1:
         this.close();
         return;
      case 28:
         this.setting.setValue(this.textField.text, true);
         this.close();
         return;
      default:
         this.textField.textboxKeyTyped(typedChar, keyCode);
      }
   }

   @Override
   public final void onClose() {
      Keyboard.enableRepeatEvents(false);
   }

   @Override
   public final void onTick() {
      this.textField.updateCursorCounter();
   }

   @Override
   public final void initWidgets() {
      Keyboard.enableRepeatEvents(true);
      this.textField = new TextField2(this.game.fontRenderer, this.width / 2 - 100, this.height / 2 - 6, 200, 10);
      this.textField.setMaxStringLength(256);
      this.textField.setText(String.valueOf(this.setting.content));
      this.textField.setFocused(true);
   }
}
