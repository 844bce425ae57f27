package unnamed;

/**
 * Named only as the type of the unused field ChunkCache.owner; nothing calls it, so it has no
 * members.
 */
public final class CacheOwner {
}
