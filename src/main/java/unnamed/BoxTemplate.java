package unnamed;

/**
 * Named only as the type of the unused field StructureHutPiece.boundingBox; nothing calls it, so
 * it has no members.
 */
public final class BoxTemplate {
}
