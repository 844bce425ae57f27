/*
 * Modal dialog drawn over its parent screen that reads a name and then either renames an existing
 * entry's file or creates a new entry. initWidgets must run before any rendering, ticking or input
 * because it builds the text field; it does this once, and any later call returns to the parent
 * instead. Pressing Enter puts the name through a length check, a reserved-name check and a
 * pattern check, and a failure sets a red status line while the dialog stays open. Each path that
 * closes the dialog casts the parent to EditorScreen and sets its draggingSlot back to its
 * contentPanel.
 */
package unnamed;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class RenameScreen extends GuiScreenHandler {
   private GuiScreenHandler parentScreen;
   private DialogButton confirmButton;
   private TextField2 nameField = null;
   /**
    * Drawn below the field, and replaced by red error text when validation fails.
    */
   private String statusMessage = LocalizedStrings.stringTable[29];
   private float scale;
   private int slot;
   private FileListScreen handler;
   /**
    * When this is non-null and its getType() is false, Enter renames this entry instead of
    * creating a new one.
    */
   private JsonUtils file;
   /**
    * Set by the constructor and cleared by the first initWidgets call, so the text field is built
    * only once per dialog.
    */
   private boolean needsInit = false;

   public RenameScreen(GuiScreenHandler parent, FileListScreen handler, int slot, float scale) {
      this.parentScreen = parent;
      this.scale = scale;
      this.handler = handler;
      this.slot = slot;
      this.needsInit = true;
   }

   @Override
   public final void releaseWidgetPress(int mouseX, int mouseY, int button) {
      super.releaseWidgetPress(mouseX, mouseY, button);
   }

   public RenameScreen(JsonUtils file, GuiScreenHandler parent, FileListScreen handler, int slot, float scale) {
      this(parent, handler, slot, scale);
      this.file = file;
   }

   @Override
   public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
      // The parent is drawn first so that this panel appears layered over it.
      this.parentScreen.renderWidgets(mouseX, mouseY, partialTicks);
      this.redrawScreen();
      // Two nested rectangles, one pixel apart, frame the panel.
      this.drawRect(this.width / 2 - 73, this.height / 2 - 19, this.width / 2 + 73, this.height / 2 + 8, -11250604);
      this.drawRect(this.width / 2 - 72, this.height / 2 - 18, this.width / 2 + 72, this.height / 2 + 7, -3881788);
      GL11.glPushMatrix();
      GL11.glScalef(this.scale, this.scale, this.scale);
      // Positions are divided by scale because glScalef affects everything drawn until
      // glPopMatrix. With width 320 and scale 0.5, x = 640/2 − 70/0.5 = 180, which the scale maps
      // back to 90, that is, 70 pixels left of centre.
      int scaledWidth = (int)((float)this.width / this.scale);
      int scaledHeight = (int)((float)this.height / this.scale);
      Launcher.getInstance().fontRenderer.drawString(LangKeys.stringTable[656], (float)(scaledWidth / 2) - 70.0F / this.scale, (float)(scaledHeight / 2) - 17.0F / this.scale, 1862270976);
      Launcher.getInstance().fontRenderer.drawString(this.statusMessage, (float)(scaledWidth / 2) - 72.0F / this.scale, (float)(scaledHeight / 2) + 8.0F / this.scale, -1358954496);
      GL11.glPopMatrix();
      // The field is drawn after glPopMatrix, so it uses unscaled screen coordinates.
      this.nameField.drawTextBox();
   }

   @Override
   public final void handleMousePress(int mouseX, int mouseY, int button) {
      super.handleMousePress(mouseX, mouseY, button);
      this.nameField.mouseClicked(mouseX, mouseY, button);
   }

   @Override
   public final void handleCharTyped(char typedChar, int keyCode) {
      switch(keyCode) {
      // LWJGL key code 1 is Escape, which closes the dialog without renaming or creating anything.
      case 1:
         this.game.setActiveScreen(this.parentScreen);
         ((EditorScreen)this.parentScreen).draggingSlot = ((EditorScreen)this.parentScreen).contentPanel;
         return;
      // LWJGL key code 28 is Enter, which validates the name before a rename or a create.
      case 28:
         // Names shorter than three characters are rejected.
         if(this.nameField.text.length() < 3) {
            this.statusMessage = ChatFormat.RED + LangKeys.stringTable[657];
            return;
         }

         if(this.nameField.text.equalsIgnoreCase(LocalizedStrings.stringTable[760])) {
            this.statusMessage = ChatFormat.RED + LangKeys.stringTable[658];
            return;
         }

         if(!this.nameField.text.matches(LangKeys.stringTable[659])) {
            this.statusMessage = ChatFormat.RED + LangKeys.stringTable[660];
            return;
         }

         // Renaming an existing entry: move its file to the new name
         if(this.file != null && !this.file.getType()) {
            File oldFile = ProfileStore.getFile(this.file.asString());
            File newFile = ProfileStore.getFile(this.nameField.text);
            // If the source file is missing, the dialog stays open with no message.
            if(!oldFile.exists()) {
               return;
            }

            try {
               // Copying and then deleting moves the file, and both steps are skipped when the new
               // path already names the same file. If a different file already has the new name,
               // Files.copy throws and the catch shows an error.
               if(!(newFile.exists() && Files.isSameFile(oldFile.toPath(), newFile.toPath()))) {
                  Files.copy(oldFile.toPath(), newFile.toPath());
                  Files.delete(oldFile.toPath());
               }
               this.file.setText(this.nameField.text);
               this.game.setActiveScreen(this.parentScreen);
               ((EditorScreen)this.parentScreen).draggingSlot = ((EditorScreen)this.parentScreen).contentPanel;
               return;
            } catch (Exception e) {
               this.statusMessage = ChatFormat.RED + LangKeys.stringTable[661];
               e.printStackTrace();
               return;
            }
         }

         // Otherwise create a new entry, unless the name is already taken
         JsonUtils existing = null;
         // The comparison ignores case, so a name that differs only in case counts as taken.
         Iterator iterator = Launcher.getInstance().screenTitle.iterator();

         while(iterator.hasNext()) {
            JsonUtils entry;
            if((entry = (JsonUtils)iterator.next()).asString().toLowerCase().equalsIgnoreCase(this.nameField.text)) {
               existing = entry;
               break;
            }
         }

         if(existing == null) {
            // save receives the current selection's name before the selection changes, and again
            // afterwards with the new entry's name.
            Launcher.getInstance().profiles.save(Launcher.getInstance().selectedEntry.asString());
            JsonUtils created = new JsonUtils(this.nameField.text, false);
            Launcher.getInstance().screenTitle.add(created);
            Launcher.getInstance().selectedEntry = created;
            (this.handler).entries.add(new ListEntryButton(this.handler, this.slot, created, this.scale));
            Launcher.getInstance().profiles.save(Launcher.getInstance().selectedEntry.asString());
            this.game.setActiveScreen(this.parentScreen);
            ((EditorScreen)this.parentScreen).draggingSlot = ((EditorScreen)this.parentScreen).contentPanel;
            return;
         }

         this.statusMessage = ChatFormat.RED + LangKeys.stringTable[658];
         return;
      default:
         // All other keys are passed to the text field for editing.
         this.nameField.textboxKeyTyped(typedChar, keyCode);
      }
   }

   @Override
   public final void onClose() {
      // This turns off the key repeat that initWidgets turned on.
      Keyboard.enableRepeatEvents(false);
   }

   @Override
   public final void onTick() {
      this.nameField.updateCursorCounter();
   }

   @Override
   public final void initWidgets() {
      Keyboard.enableRepeatEvents(true);
      if(this.needsInit) {
         this.needsInit = false;
         this.nameField = new TextField2(this.game.fontRenderer, this.width / 2 - 70, this.height / 2 - 6, 140, 10);
         if(this.file != null) {
            this.nameField.setText(this.file.asString());
         }

         this.nameField.setFocused(true);
      } else {
         // Any initWidgets call after the first one closes the dialog back to the parent.
         this.game.setActiveScreen(this.parentScreen);
         ((EditorScreen)this.parentScreen).draggingSlot = ((EditorScreen)this.parentScreen).contentPanel;
      }
   }
}
