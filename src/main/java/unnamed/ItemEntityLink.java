package unnamed;

/**
 * Named only as the type of the unused field CartRenderer.itemEntityLink; nothing calls it, so it
 * has no members.
 */
public interface ItemEntityLink {
}
