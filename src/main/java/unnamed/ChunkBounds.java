package unnamed;

/**
 * Named only as the type of the unused field StructureHutPiece.chunkBounds; nothing calls it, so
 * it has no members.
 */
public final class ChunkBounds {
}
