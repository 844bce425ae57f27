/*
 * Callable that, when run, returns the title reported by the chunkProvider of the World it was
 * given.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueCallable3 implements Callable {
    private World serviceInstance;

    public ValueCallable3(World instance) {
        this.serviceInstance = instance;
    }

    @Override
    public final Object call() {
        return this.serviceInstance.chunkProvider.getTitle();
    }
}
