package unnamed;

/**
 * Named only as the type of the unused field CacheEntry.slots; nothing calls it, so it has no
 * members.
 */
public final class SlotData {
}
