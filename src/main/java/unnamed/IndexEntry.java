package unnamed;

/**
 * Named only as the type of the unused field ResourceCacheStore.lastIndex; nothing calls it, so it
 * has no members.
 */
public final class IndexEntry {
}
