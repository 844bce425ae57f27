package unnamed;

/**
 * Named only as the type of the unused field SlotHolder2.slotContainer; nothing calls it, so it
 * has no members.
 */
public final class SlotContainer3 {
}
