/*
 * Image cache that does nothing. Every getter returns null except the base URL, which comes from
 * the shared string table, and every command is an empty body.
 */
package unnamed;

import java.io.File;

public final class NullFileSource
implements ImageCache {
    private Container owner;
    private ResourceResolver resolver;

    @Override
    public final File getCacheDir() {
        // There is no directory, so callers get null.
        return null;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void requestImage(ImageListener handle, NbtCompound pose) {
    }

    @Override
    public final void setListener(ImageListener loader2) {
    }

    @Override
    public final Listener4 loadImage(WorldProvider image) {
        return null;
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final File getFileFor(String key) {
        return null;
    }

    @Override
    public final ImageListener getListener() {
        return null;
    }

    @Override
    public final String getBaseUrl() {
        // This is the only member here with a non-null result.
        return CommonStrings.literals[397];
    }

    @Override
    public final SessionListener getLoader() {
        return null;
    }
}
