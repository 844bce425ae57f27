/*
 * A Callable that, when invoked, reads the source's buffer width, height and depth and formats
 * them through DebugTrace.formatBlockPosition.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DetailCallable implements Callable {
   private ImageListener source;

   public DetailCallable(ImageListener packetListener) {
      this.source = packetListener;
   }

   @Override
   public final Object call() {
      return DebugTrace.formatBlockPosition(ImageListener.getBufferWidth(this.source), ImageListener.getBufferHeight(this.source), ImageListener.getBufferDepth(this.source));
   }
}
