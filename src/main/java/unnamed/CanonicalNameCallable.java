/*
 * Callable that, on each call, returns the canonical class name of whatever object the owning
 * GameClient's cursorTracker currently holds.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CanonicalNameCallable implements Callable
{
   private GameClient owner;

   @Override
   public final Object call() {
      return this.owner.cursorTracker.getClass().getCanonicalName();
   }

   public CanonicalNameCallable(final GameClient owner) {
      this.owner = owner;
   }
}
