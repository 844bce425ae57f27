package unnamed;

import java.util.concurrent.Callable;

/**
 * Lets GameClient.runTask be submitted as a Callable, returning its result unchanged.
 */
public final class CallTask implements Callable {
   public CallTask(GameClient display) {
      this.holder = display;
   }

   @Override
   public final Object call() {
      return GameClient.runTask(this.holder);
   }

   private GameClient holder;
}
