package unnamed;

/**
 * Named only as the type of the unused field DefaultEntry.meta; nothing calls it, so it has no
 * members.
 */
public final class EntryMeta {
}
