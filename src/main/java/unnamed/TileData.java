package unnamed;

/**
 * Named only as the type of the unused fields BlockModelRenderer2.brightness,
 * StructurePiece.tileData; nothing calls it, so it has no members.
 */
public final class TileData {
}
