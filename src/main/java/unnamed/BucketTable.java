package unnamed;

/**
 * Named only as the type of the unused field KeyIterator.table; nothing calls it, so it has no
 * members.
 */
public final class BucketTable {
}
