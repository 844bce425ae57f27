package unnamed;

/**
 * Named only as the type of the unused field BoundedContainer.inventory; nothing calls it, so it
 * has no members.
 */
public final class InventoryHolder {
}
