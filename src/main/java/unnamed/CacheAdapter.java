package unnamed;

/**
 * Named only as the type of the unused field JsonFileStore.cacheAdapter; nothing calls it, so it
 * has no members.
 */
public final class CacheAdapter {
}
