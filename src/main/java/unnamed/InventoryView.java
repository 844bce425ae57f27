package unnamed;

/**
 * Named only as the type of the unused fields ContainerSlot.view,
 * InventoryContainer.playerInventory; nothing calls it, so it has no members.
 */
public final class InventoryView {
}
