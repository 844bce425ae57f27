package unnamed;

/**
 * Named only as the type of the unused fields ContainerSlot.group, InventoryContainer.contents,
 * SlotContainer.parent; nothing calls it, so it has no members.
 */
public final class SlotGroup {
}
