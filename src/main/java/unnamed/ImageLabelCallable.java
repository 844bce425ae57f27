/*
 * Callable that builds a label string by formatting three fields of the listener's label together
 * with the listener's auto-start value.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ImageLabelCallable implements Callable {
   private ImageListener listener;

   @Override
   public final Object call() {
      // getLabel is called once per field when call runs, so the string reflects the label at that
      // moment, not at construction.
      return String.format(
         Literals.values[284],
         ImageListener.getLabel(this.listener).formatIndex,
         ImageListener.getLabel(this.listener).displayName,
         ImageListener.getLabel(this.listener).colorValue,
         ImageListener.autoStart(this.listener)
      );
   }

   public ImageLabelCallable(ImageListener listener) {
      this.listener = listener;
   }
}
