package unnamed;

/**
 * Named only as the type of the unused fields InventorySerializer.itemId,
 * StorageBlock.profileCache; nothing calls it, so it has no members.
 */
public final class BoxModel {
}
