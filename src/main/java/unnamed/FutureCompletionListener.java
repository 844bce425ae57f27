/*
 * Closes the node's channel through the handler's network manager once the netty future it listens
 * to completes, whatever the outcome, since the future's result is never checked.
 */
package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public final class FutureCompletionListener implements GenericFutureListener {

    @Override
    public final void operationComplete(Future future) {
        this.handler.networkManager.closeChannel(this.node);
    }

    public FutureCompletionListener(PlayNetHandler handler, NamedNode node) {
        this.handler = handler;
        this.node = node;
    }
    private PlayNetHandler handler;
    private NamedNode node;
}
