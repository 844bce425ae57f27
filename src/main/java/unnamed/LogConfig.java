package unnamed;

/**
 * Named only as the type of the unused field NullLogger.config; nothing calls it, so it has no
 * members.
 */
public final class LogConfig {
}
