/*
 * Callable that returns whatever IntArrayPool.describePoolSizes produces each time it is called.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LoadTask implements Callable
{

	@Override
	public final Object call() {
        return IntArrayPool.describePoolSizes();
    }

    public LoadTask(CrashReport report) {
    }
}
