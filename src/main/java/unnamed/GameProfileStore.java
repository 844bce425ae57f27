package unnamed;

/**
 * Named only as the type of the unused field ChunkFileCache.holder; nothing calls it, so it has no
 * members.
 */
public final class GameProfileStore {
}
