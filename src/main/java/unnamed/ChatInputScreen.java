package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * The screen the chat line is typed in: a text field along the bottom of the screen. Enter sends
 * the typed line to the server as chat (nothing for a blank line) and closes the screen; Escape
 * closes it. The bed screen (ChatScreen4) builds on it and keeps itself open after Enter.
 */
public class ChatInputScreen extends GuiScreenHandler {
   protected TextField2 inputField;

   @Override
   public void initWidgets() {
      Keyboard.enableRepeatEvents(true);
      this.inputField = new TextField2(this.fontRenderer, 4, this.height - 12, this.width - 4, 12);
      // Room for a command with its arguments: its prefix and separators are table slots many
      // characters long.
      this.inputField.setMaxStringLength(256);
      this.inputField.drawBackground = false;
      this.inputField.setFocused(true);
      this.inputField.canLoseFocus = false;
   }

   /**
    * The chat line (and the bed screen on it) leaves the game running: the integrated server does
    * not pause, so the world goes on and a night slept through passes.
    */
   @Override
   public boolean isModal() {
      return false;
   }

   @Override
   public void onClose() {
      Keyboard.enableRepeatEvents(false);
   }

   @Override
   public void onTick() {
      this.inputField.updateCursorCounter();
   }

   @Override
   public void handleCharTyped(char typedChar, int keyCode) {
      // 1 is Escape; 28 and 156 are the two Enter keys
      if (keyCode == 1) {
         super.handleCharTyped(typedChar, keyCode);
      } else if (keyCode == 28 || keyCode == 156) {
         String message = this.inputField.text.trim();
         // The overlay's own emote command runs here; any other line goes to the server.
         if (!message.isEmpty() && !EmoteCommand.handle(message)) {
            this.game.player.sendMessage(message);
         }
         this.game.setActiveScreen((GuiScreenHandler)null);
      } else {
         this.inputField.textboxKeyTyped(typedChar, keyCode);
      }
   }

   @Override
   public void handleMousePress(int mouseX, int mouseY, int button) {
      this.inputField.mouseClicked(mouseX, mouseY, button);
      super.handleMousePress(mouseX, mouseY, button);
   }

   @Override
   public void renderWidgets(int mouseX, int mouseY, float partialTicks) {
      drawRect(2, this.height - 14, this.width - 2, this.height - 2, Integer.MIN_VALUE);
      this.inputField.drawTextBox();
      super.renderWidgets(mouseX, mouseY, partialTicks);
   }
}
