/*
 * Resource pack with no content: every lookup reports the path missing, every open returns null,
 * and refresh does nothing.
 */
package unnamed;

import java.io.InputStream;

public final class EmptyResourcePack implements ResourcePack2 {

    private EnumOrdinalMap4 ordinalMap;
    private FrameData frameData;
    private CacheRegistry cacheRegistry;

    @Override
    public final String getName() {
        return ConfigFlags.emptyPackName;
    }

    @Override
    public final InputStream openStream(String s) {
        // Callers get null for any path rather than an exception, so they must check before
        // reading.
        return null;
    }

    @Override
    public final boolean exists2(String s) {
        return false;
    }

    @Override
    public final void refresh() {
    }
}
