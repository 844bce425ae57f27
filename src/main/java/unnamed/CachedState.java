package unnamed;

/**
 * Named only as the type of the unused field ReflectUtil.cachedState; nothing calls it, so it has
 * no members.
 */
public final class CachedState {
}
