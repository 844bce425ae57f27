package unnamed;

/**
 * Named only as the type of the unused fields ItemSlotPacket.itemHandler, PotionItem2.handler;
 * nothing calls it, so it has no members.
 */
public final class ItemHandler {
}
