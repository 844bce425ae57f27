/*
 * Adds six private fields, one a static Class reference, to ResourceHolder5 without declaring
 * methods.
 */
package unnamed;

public final class ReflectionCache extends ResourceHolder5 {
    private ClassPathLoader classPathLoader;
    private MobSpawnRegistry spawnRegistry;
    private ChunkCache chunkCache;
    private static Class classRef;
    private TextureSelector textureSelector;
    private StringTag2 stringTag;
}
