package unnamed;

/**
 * Named only as the type of the unused field CacheEntry.buffer; nothing calls it, so it has no
 * members.
 */
public final class BufferData {
}
