package unnamed;

/**
 * Named only as the type of the unused field ReflectUtil.lookupCache; nothing calls it, so it has
 * no members.
 */
public final class LookupCache {
}
