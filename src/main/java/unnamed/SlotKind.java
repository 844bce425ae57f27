package unnamed;

/**
 * Named only as the type of the unused fields IndexedChar.slot and SlotState2.slotType; nothing
 * calls it, so it has no members.
 */
public final class SlotKind {
}
