/*
 * On each tick event it finds the tick on which the client's cursorTracker changes from non-null
 * to null. If the toggle setting is on, it then presses again every key binding that is still
 * physically held down. It finds the bindings by reflection over the KeyBinding fields of
 * ArmorSettings and reads their values from the client's settings object. wasDown carries the
 * previous tick's state between calls.
 */
package unnamed;

import java.lang.reflect.Field;

import org.lwjgl.input.Keyboard;

public final class KeyBindingHandler {
   /**
    * Whether cursorTracker was non-null on the previous tick, used to spot the change to null.
    */
   private boolean wasDown;
   private GameClient eventBus;
   private BaseSource settings;

   public final void onTick(EntityHolder2 event) {
      boolean isScafPressed = this.eventBus.cursorTracker != null;
      ClientSettings settings = Launcher.getInstance().clientSettings;
      // True only on the first tick after the change, e.g. previous tick true and this tick false;
      // every later tick with no cursorTracker skips the loop.
      if(!isScafPressed && this.wasDown && settings.toggles.isEnabled()) {
         Field[] declaredFields = ArmorSettings.class.getDeclaredFields();
         int fieldCount = declaredFields.length;

         for(int fieldIndex = 0; fieldIndex < fieldCount; ++fieldIndex) {
            Field declaredField;
            if((declaredField = declaredFields[fieldIndex]).getType().equals(KeyBinding.class)) {
               // Needed to read non-public fields; any exception for one field is printed and the
               // loop goes on to the next field.
               declaredField.setAccessible(true);

               try {
                  KeyBinding keyBinding = (KeyBinding)declaredField.get(this.eventBus.settings);
                  boolean notAttackingOrBreaking = true;
                  if(settings.optionA.isEnabled()) {
                     notAttackingOrBreaking = !keyBinding.name.equalsIgnoreCase(LocalizedStrings.strings[42]);
                  }

                  boolean notExcludedByOptionB = true;
                  if(settings.optionB.isEnabled()) {
                     notExcludedByOptionB = !keyBinding.name.equalsIgnoreCase(LocalizedStrings.strings[43]);
                  }

                  // re-press every held key binding except the excluded ones
                  if(!keyBinding.name.equalsIgnoreCase(LocalizedStrings.strings[44]) && !keyBinding.name.equalsIgnoreCase(LocalizedStrings.strings[45]) && !keyBinding.name.equalsIgnoreCase(LocalizedStrings.strings[46]) && notAttackingOrBreaking && notExcludedByOptionB && keyBinding.id > 0 && Keyboard.isKeyDown(keyBinding.id)) {
                     // Marks the binding as held and counts one use, so code that checks pending
                     // uses also sees a press.
                     KeyBinding.setEnabledById(keyBinding.id, true);
                     KeyBinding.addUse(keyBinding.id);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      }

      // Saved after the check, so the next tick compares against this tick's state.
      this.wasDown = isScafPressed;
   }

   public KeyBindingHandler() {
      Launcher.getInstance().serviceRegistry.subscribe(EntityHolder2.class, this::onTick);
      this.eventBus = GameClient.getInstance();
   }
}
