package unnamed;

/**
 * Named only as the type of the unused field MruFileManager.level; nothing calls it, so it has no
 * members.
 */
public final class LogLevel {
}
