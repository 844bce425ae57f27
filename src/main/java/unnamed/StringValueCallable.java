/*
 * Callable that returns the string form of the connection handler it was built with.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StringValueCallable implements Callable {
    private ConnectionHandler value;

    @Override
    public final Object call() {
        return ((Object) this.value).toString();
    }

    public StringValueCallable(NettyServerManager manager, ConnectionHandler value) {
        this.value = value;
    }
}
