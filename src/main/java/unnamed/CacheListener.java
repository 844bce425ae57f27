package unnamed;

/**
 * Named only as the type of the unused field ChunkCache.listener; nothing calls it, so it has no
 * members.
 */
public final class CacheListener {
}
