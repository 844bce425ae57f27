package unnamed;

/**
 * Named only as the type of the unused field ChainResolver.container; nothing calls it, so it has
 * no members.
 */
public final class CraftingContainer {
}
