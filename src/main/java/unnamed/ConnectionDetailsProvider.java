package unnamed;

import java.util.concurrent.Callable;

/**
 * The crash report's line for the connection whose packets failed.
 */
public final class ConnectionDetailsProvider implements Callable {
    private NettyServerManager manager;
    private ConnectionHandler connection;

    public ConnectionDetailsProvider(NettyServerManager manager, ConnectionHandler connection) {
        this.manager = manager;
        this.connection = connection;
    }

    @Override
    public final Object call() {
        return this.connection.toString();
    }
}
