package unnamed;

/**
 * Named only as the type of the unused field StructureHutPiece.pieceFactory; nothing calls it, so
 * it has no members.
 */
public final class PieceFactory {
}
