package unnamed;

/**
 * Named only as the type of the unused field ResourceFileLister.dirFilter; nothing calls it, so it
 * has no members.
 */
public final class InventorySlot {
}
