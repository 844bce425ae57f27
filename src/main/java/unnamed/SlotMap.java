package unnamed;

/**
 * Named only as the type of the unused field AbstractSlotGrid.slotMap; nothing calls it, so it has
 * no members.
 */
public final class SlotMap {
}
