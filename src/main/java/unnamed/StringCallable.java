/*
 * Reports the wrapped item stack's damage as a string, reading the current value each time it is
 * called.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StringCallable implements Callable {
   private ItemStack2 source;

   @Override
   public final Object call() {
      StringCallable self = this;
      ItemStack2 stack;
      return String.valueOf((stack = this.source).damage);
   }

   public StringCallable(Context context, ItemStack2 stack) {
      this.source = stack;
   }
}
