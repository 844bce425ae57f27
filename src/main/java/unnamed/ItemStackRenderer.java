package unnamed;

/**
 * Named only as the type of the unused field CartRenderer.itemStackRenderer; nothing calls it, so
 * it has no members.
 */
public interface ItemStackRenderer {
}
