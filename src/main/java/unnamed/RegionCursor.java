package unnamed;

/**
 * Named only as the type of the unused field PersistentRegistry.cursor; nothing calls it, so it
 * has no members.
 */
public final class RegionCursor {
}
