package unnamed;

import java.util.concurrent.Callable;

/**
 * The client argument is not stored. Each call gives GLCompat.getCapabilityLog.
 */
public final class CapabilityCallable implements Callable {

   public CapabilityCallable(GameClient client) {}

   @Override
   public final Object call() {
      return GLCompat.getCapabilityLog();
   }

}
