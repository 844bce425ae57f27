package unnamed;

/**
 * Named only as the type of the unused field InventoryContainer.collection; nothing calls it, so
 * it has no members.
 */
public final class ItemCollection {
}
