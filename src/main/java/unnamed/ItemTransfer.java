package unnamed;

/**
 * Named only as the type of the unused field SlotContainer.transfer; nothing calls it, so it has
 * no members.
 */
public final class ItemTransfer {
}
