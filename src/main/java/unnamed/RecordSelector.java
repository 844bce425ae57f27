package unnamed;

/**
 * Named only as the type of the unused field LogRecordReader.selector; nothing calls it, so it has
 * no members.
 */
public final class RecordSelector {
}
