/*
 * Contract for an image cache with a cache directory, a base URL, a loader, a current listener and
 * image requests keyed by compound tags; getPlayerDataStorage only delegates to getLoader.
 */
package unnamed;

import java.io.File;

public interface ImageCache {
    File getCacheDir();

    void clearCache();

    SessionListener getLoader();

    /** getLoader under the name the player list calls it by. */
    default SessionListener getPlayerDataStorage() {
        return this.getLoader();
    }

    void setListener(ImageListener imageListener);

    void requestImage(ImageListener imageListener, NbtCompound compoundTag);

    File getFileFor(String str);

    String getBaseUrl();

    Listener4 loadImage(WorldProvider worldProvider);

    ImageListener getListener();

    void flush();
}
