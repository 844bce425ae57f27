package unnamed;

/**
 * Named only as the type of the unused field CacheEntry.header; nothing calls it, so it has no
 * members.
 */
public final class HeaderData {
}
