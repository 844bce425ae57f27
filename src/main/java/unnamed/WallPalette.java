package unnamed;

/**
 * Named only as the type of the unused field LootRoomPiece.wallPalette; nothing calls it, so it
 * has no members.
 */
public final class WallPalette {
}
