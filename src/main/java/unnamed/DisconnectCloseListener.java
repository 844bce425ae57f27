package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

/**
 * Closes a connection with its reason once the disconnect packet that tells the client has gone
 * out.
 */
public final class DisconnectCloseListener implements GenericFutureListener {
    private NettyServerManager manager;
    private ConnectionHandler connection;
    private ArgumentNode reason;

    public DisconnectCloseListener(NettyServerManager manager, ConnectionHandler connection, ArgumentNode reason) {
        this.manager = manager;
        this.connection = connection;
        this.reason = reason;
    }

    @Override
    public final void operationComplete(Future future) {
        this.connection.closeChannel(this.reason);
    }
}
