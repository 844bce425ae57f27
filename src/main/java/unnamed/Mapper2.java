package unnamed;

/**
 * Named only as the type of the unused field LogContext.mapper; nothing calls it, so it has no
 * members.
 */
public final class Mapper2 {
}
