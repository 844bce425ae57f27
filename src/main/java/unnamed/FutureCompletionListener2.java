/*
 * Hands the stored node to the stored handler's handleCompletion once the watched Netty future
 * completes, whatever its outcome.
 */
package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public final class FutureCompletionListener2 implements GenericFutureListener {
   private ConnectionNode target;
   private CompletionHandler source;

   public final void operationComplete(Future future) {
      source.handleCompletion(target);
   }

   public FutureCompletionListener2(ConnectionManager manager, CompletionHandler handler, ConnectionNode node) {
      this.source = handler;
      this.target = node;
   }
}
