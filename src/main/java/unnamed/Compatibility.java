package unnamed;

/**
 * Whether the renderer's own options can be offered (ClientSettings.renderBackend, the lower sky
 * style the world renderer reads, is shown only then): once the GL capabilities are read.
 */
public final class Compatibility {
    public static boolean isSupported() {
        return Config2.isConfigEnabled();
    }
}
