package unnamed;

/**
 * Named only as the type of the unused field LogContext.cache; nothing calls it, so it has no
 * members.
 */
public final class CachedBuffer {
}
