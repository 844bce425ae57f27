package unnamed;

/**
 * Named only as the type of the unused field LogRecordReader.parser; nothing calls it, so it has
 * no members.
 */
public final class LogParser {
}
