package unnamed;

/**
 * Named only as the type of the unused field Angles.objectPool; nothing calls it, so it has no
 * members.
 */
public interface ObjectPool {
}
