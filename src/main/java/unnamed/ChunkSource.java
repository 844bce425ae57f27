package unnamed;

/**
 * Named only as the type of the unused fields SlimeSpawnProvider.chunkSource and WorldChunkCache.chunkSource; nothing calls it, so it has no
 * members.
 */
public final class ChunkSource {
}
