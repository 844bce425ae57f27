package unnamed;

/**
 * Named only as the type of unused fields (Angles.indexTable, KeyIterator.index,
 * SlotEntry.indexed); nothing calls it, so it has no members.
 */
public interface IndexTable {
}
