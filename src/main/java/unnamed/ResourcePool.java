package unnamed;

/**
 * Named only as the type of the unused field ShaderLogger.pool; nothing calls it, so it has no
 * members.
 */
public final class ResourcePool {
}
