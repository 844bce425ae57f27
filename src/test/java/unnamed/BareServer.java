package unnamed;

import java.io.File;
import java.net.Proxy;

/** An integrated server for tests that runs no loop and opens nothing: its worlds are made by hand. */
class BareServer extends ClientCacheWorker {
    private final File dir;
    private final boolean ready;

    BareServer(File dir, boolean ready) {
        super(dir, Proxy.NO_PROXY);
        this.dir = dir;
        this.ready = ready;
        this.profileCache = new PlayerList2(this) { };
    }

    public boolean isRunning() { return true; }
    public File getCacheDirectory() { return this.dir; }
    public boolean isReady() { return this.ready; }
    public String shareToLan(FacingDirection gameMode, boolean allowCheats) { return null; }
    public void setGameType(FacingDirection type) { }
}
