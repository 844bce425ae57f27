package unnamed;

/**
 * Named only as the type of the unused field CartRenderer.itemTextureSet; nothing calls it, so it
 * has no members.
 */
public interface ItemTextureSet {
}
