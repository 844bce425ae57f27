package unnamed;

/**
 * Named only as the type of the unused field ProfileCache2.context; nothing calls it, so it has no
 * members.
 */
public final class CacheContext {
}
