/*
 * A Callable that returns the LWJGL version string from Sys.getVersion.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.lwjgl.Sys;

public final class VersionCallable implements Callable {
    @Override
    public final Object call() {
        return Sys.getVersion();
    }
    public VersionCallable(GameClient client) {
    }
}
