package unnamed;

/**
 * Named only as the type of the unused field NamedEntryCache.worldSelector; nothing calls it, so
 * it has no members.
 */
public final class WorldSelector {
}
