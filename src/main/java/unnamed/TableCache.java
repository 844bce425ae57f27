package unnamed;

/**
 * Custom item textures, which the item atlas (TextureMap of type 1) asks to register their sprites.
 * No code in the client reads a custom item texture, so none is loaded and there is nothing to
 * register. Otherwise only the type of an unused field (KindSwitchTable.cache).
 */
public final class TableCache {
    public static void loadTables(TextureMap map) {
    }
}
