package unnamed;

/**
 * Named only as the type of the unused field AbstractRecord.key; nothing calls it, so it has no
 * members.
 */
public final class RecordKey {
}
