package unnamed;

/**
 * Named only as the type of the unused field IntArrayPool.arrayConfig; nothing calls it, so it has
 * no members.
 */
public final class ArrayConfig {
}
