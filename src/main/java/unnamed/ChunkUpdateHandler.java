package unnamed;

/**
 * The camera controller's way to the installed chunk update handler (see ProxyHolder): whether
 * one is installed, one step of its chunk updates, and the translucent pass, during which its
 * worker waits and after which its finished sections are taken in.
 */
public final class ChunkUpdateHandler
{
    private ChunkUpdateHandler()
    {
    }

    public static boolean isEnabled()
    {
        return ProxyHolder.isActive();
    }

    public static boolean updateChunks(ChunkProvider2 provider, LivingEntity viewer, boolean force)
    {
        return ProxyHolder.tryDispatch(provider, viewer, force);
    }

    public static void beginTranslucent()
    {
        ProxyHolder.release();
    }

    public static void endTranslucent()
    {
        ProxyHolder.flush();
    }
}
