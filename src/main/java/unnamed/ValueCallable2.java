/*
 * Callable that, each time it is called, returns the client's current resource-pack setting as a
 * string.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueCallable2 implements Callable {
    private GameClient context;

    @Override
    public final Object call() {
        return this.context.settings.resourcePacks.toString();
    }

    public ValueCallable2(GameClient gameClient) {
        this.context = gameClient;
    }
}
