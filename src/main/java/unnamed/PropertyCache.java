package unnamed;

/**
 * Named only as the type of the unused field StateHolder7.cache; nothing calls it, so it has no
 * members.
 */
public final class PropertyCache {
}
