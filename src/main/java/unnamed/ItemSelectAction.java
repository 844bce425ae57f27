package unnamed;

/**
 * Named only as the type of the unused field DualTextureSet.primaryLayer; nothing calls it, so it
 * has no members.
 */
public interface ItemSelectAction {
}
