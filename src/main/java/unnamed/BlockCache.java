package unnamed;

/**
 * Named only as the type of the unused field IslandLayer.blockCache; nothing calls it, so it has
 * no members.
 */
public final class BlockCache {
}
