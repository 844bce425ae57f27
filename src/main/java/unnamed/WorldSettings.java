package unnamed;

/**
 * Named only as the type of the unused fields BookshelfBlock.worldSettings and
 * DiscGenerator.blockGroup; nothing calls it, so it has no members.
 */
public final class WorldSettings {
}
