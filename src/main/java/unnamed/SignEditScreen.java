/*
 * A screen for editing the text lines of a SignTextBlockEntity. initWidgets adds a done button and
 * turns off the owner's interpolation. renderWidgets draws the owner rotated like its block, with
 * a blinking cursor shown through frameInterval. handleCharTyped edits frameNames[selectedLine].
 * The done button or escape disposes the owner and clears the active screen. onClose sends an
 * UpdateSignPacket with the lines and turns interpolation back on.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class SignEditScreen extends GuiScreenHandler {
   private SignTextBlockEntity owner;
   private ServerListPanel sign;
   /**
    * Counts onTick calls and drives the cursor blink in renderWidgets.
    */
   private int ticks;
   private MenuButton doneButton;
   /**
    * Index into owner.frameNames, kept in 0 to 3 by the & 3 masks in handleCharTyped.
    */
   private int selectedLine;

   @Override
   public final void initWidgets() {
      widgets.clear();
      // Lets a held key, such as backspace, repeat. onClose turns repeat events off again.
      Keyboard.enableRepeatEvents(true);
      widgets.add(this.doneButton = new MenuButton(0, width / 2 - 100, height / 4 + 120, UpdateInfo.translate(StringTable2.strings[821], new Object[0])));
      // Pairs with setInterpolate(true) in onClose.
      this.owner.setInterpolate(false);
   }

   @Override
   public final void renderWidgets(int mouseX, int mouseY, float partialTick) {
      redrawScreen();
      drawCenteredString(fontRenderer, UpdateInfo.translate(StringTable3.strings[34], new Object[0]), width / 2, 40, 16777215);
      GL11.glPushMatrix();
      GL11.glTranslatef((float)(width / 2), 0.0F, 50.0F);
      GL11.glScalef(-93.75F, -93.75F, -93.75F);
      GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
      Block block = this.owner.getBlockType();
      if(block == Blocks.SIGN) {
         // standing sign: rotation is stored in sixteenths of a full turn
         float angle = (float)(this.owner.getRotation() * 360) / 16.0F;
         GL11.glRotatef(angle, 0.0F, 1.0F, 0.0F);
         GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
      } else {
         int rotation = this.owner.getRotation();
         float wallAngle = 0.0F;
         // Wall sign: the values 2, 4 and 5 map to 180, 90 and -90 degrees. Any other value, such
         // as 3, leaves 0.
         if(rotation == 2) {
            wallAngle = 180.0F;
         }

         if(rotation == 4) {
            wallAngle = 90.0F;
         }

         if(rotation == 5) {
            wallAngle = -90.0F;
         }

         GL11.glRotatef(wallAngle, 0.0F, 1.0F, 0.0F);
         GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
      }

      // blink the cursor on the selected line
      if(this.ticks / 6 % 2 == 0) {
         // ticks 0 to 5 show the cursor and 6 to 11 hide it, so it blinks in 6-tick phases.
         this.owner.frameInterval = this.selectedLine;
      }

      RenderManager.INSTANCE.renderEntity(this.owner, -0.5D, -0.75D, -0.5D, 0.0F);
      // Reset after drawing so the cursor index does not stay set outside this screen's render.
      this.owner.frameInterval = -1;
      GL11.glPopMatrix();
      super.renderWidgets(mouseX, mouseY, partialTick);
   }

   @Override
   public final void onWidgetAdded(MenuButton widget) {
      // Only an enabled button with id 0 closes the screen.
      if(widget.enabled && widget.buttonId == 0) {
         this.owner.dispose();
         game.setActiveScreen((GuiScreenHandler)null);
      }

   }

   public SignEditScreen(SignTextBlockEntity owner) {
      this.owner = owner;
   }

   @Override
   public final void onClose() {
      Keyboard.enableRepeatEvents(false);
      PacketHandler2 netHandler;
      if((netHandler = this.game.getNetHandler()) != null) {
         // Sent only when a net handler exists. It carries the owner's coordinates and its current
         // frameNames.
         netHandler.accept(new UpdateSignPacket(this.owner.x, this.owner.y, this.owner.z, this.owner.frameNames));
      }

      this.owner.setInterpolate(true);
   }

   @Override
   public final void handleCharTyped(char typedChar, int keyCode) {
      // up arrow
      if(keyCode == 200) {
         // The mask wraps the index: up from 0 gives -1 & 3 = 3, and down from 3 gives 4 & 3 = 0.
         this.selectedLine = this.selectedLine - 1 & 3;
      }

      // down arrow, enter or numpad enter
      if(keyCode == 208 || keyCode == 28 || keyCode == 156) {
         this.selectedLine = this.selectedLine + 1 & 3;
      }

      // backspace
      if(keyCode == 14 && this.owner.frameNames[this.selectedLine].length() > 0) {
         this.owner.frameNames[this.selectedLine] = this.owner.frameNames[this.selectedLine].substring(0, this.owner.frameNames[this.selectedLine].length() - 1);
      }

      // A character is appended only when FileNameSanitizer.isValidChar accepts it and the line has
      // fewer than 15 characters.
      if(FileNameSanitizer.isValidChar(typedChar) && this.owner.frameNames[this.selectedLine].length() < 15) {
         this.owner.frameNames[this.selectedLine] = this.owner.frameNames[this.selectedLine] + typedChar;
      }

      // escape
      if(keyCode == 1) {
         // Escape takes the same closing path as the done button.
         this.onWidgetAdded(this.doneButton);
      }

   }

   @Override
   public final void onTick() {
      ++this.ticks;
   }
}
