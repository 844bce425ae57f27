package unnamed;

/**
 * Named only as the type of the unused field StructureHutPiece.lootTable; nothing calls it, so it
 * has no members.
 */
public final class LootTable {
}
