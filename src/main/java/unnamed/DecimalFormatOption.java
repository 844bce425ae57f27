package unnamed;

/**
 * Named only as the type of the unused fields ChunkIndexEntry.option and ItemSlotArray.slotTracker; nothing calls it, so it has no
 * members.
 */
public final class DecimalFormatOption {
}
