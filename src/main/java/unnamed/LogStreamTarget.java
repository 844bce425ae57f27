package unnamed;

/**
 * Named only as the type of the unused field ConsoleStreams.logStream; nothing calls it, so it has
 * no members.
 */
public final class LogStreamTarget {
}
