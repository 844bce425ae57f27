/*
 * When called, returns DebugTrace's formatting of the stored x and y as a block position at height
 * zero.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class IndexedCallable implements Callable {
   private int y;
   private int x;

   public IndexedCallable(World world, int x, int y) {
      this.x = x;
      this.y = y;
   }

   @Override
   public final Object call() {
      return DebugTrace.formatBlockPosition(this.x, 0, this.y);
   }
}
