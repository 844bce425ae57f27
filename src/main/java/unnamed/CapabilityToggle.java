/*
 * Tracks one OpenGL capability and calls glEnable or glDisable only when the requested state
 * differs from the cached flag.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class CapabilityToggle {
   private boolean enabled = false;
   private FieldHandle accessor;
   private int capability = 3042;

   public final void setEnabled(boolean enable) {
      // The flag starts false, so a first call with false issues no GL call whatever the real GL
      // state is.
      if (enable != this.enabled) {
         this.enabled = enable;
         if (enable) {
            GL11.glEnable(this.capability);
         } else {
            GL11.glDisable(this.capability);
         }
      }
   }

   public CapabilityToggle(int value) {
      this.capability = value;
   }
}
