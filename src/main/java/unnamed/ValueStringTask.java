/*
 * Callable whose result is the string form of ImageListener.hasAlpha applied to the source given
 * at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueStringTask implements Callable {
   private ImageListener source;

   @Override
   public final Object call() {
      return String.valueOf(ImageListener.hasAlpha(this.source));
   }

   public ValueStringTask(ImageListener source) {
      this.source = source;
   }
}
