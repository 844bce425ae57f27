package unnamed;

/**
 * Named only as the type of the unused field AbstractRecord.value; nothing calls it, so it has no
 * members.
 */
public final class RecordValue {
}
