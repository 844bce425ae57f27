package unnamed;

/**
 * Named only as the type of the unused fields LiquidSpringGenerator.randomSource,
 * PackEntry.resourcePack; nothing calls it, so it has no members.
 */
public final class FolderResourcePack {
}
