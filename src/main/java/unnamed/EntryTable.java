package unnamed;

/**
 * Named only as the type of the unused fields KeyIterator.entries and PaletteColor.entryTable;
 * nothing calls it, so it has no members.
 */
public final class EntryTable {
}
