package unnamed;

/**
 * Named only as the type of the unused field KeyIterator.set; nothing calls it, so it has no
 * members.
 */
public final class EntrySet {
}
