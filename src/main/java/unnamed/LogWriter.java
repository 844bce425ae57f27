package unnamed;

/**
 * Named only as the type of the unused field MessageLog.writer; nothing calls it, so it has no
 * members.
 */
public final class LogWriter {
}
