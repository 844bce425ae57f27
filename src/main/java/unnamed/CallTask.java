package unnamed;

import java.util.concurrent.Callable;

/**
 * Lets Display2.runTask be submitted as a Callable, returning its result unchanged.
 */
public final class CallTask implements Callable {
   public CallTask(Display2 display) {
      this.holder = display;
   }

   @Override
   public final Object call() {
      return Display2.runTask(this.holder);
   }

   private Display2 holder;
}
