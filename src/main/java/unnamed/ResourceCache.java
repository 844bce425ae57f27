package unnamed;

/**
 * Named only as the type of the unused field MethodLookup.resourceCache; nothing calls it, so it
 * has no members.
 */
public final class ResourceCache {
}
