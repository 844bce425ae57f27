package unnamed;

/**
 * Named only as the type of the unused field DelegatingLogger.support; nothing calls it, so it has
 * no members.
 */
public final class LogSupport {
}
