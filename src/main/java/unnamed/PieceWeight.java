package unnamed;

/**
 * Named only as the type of the unused field RoomPiece3.weight; nothing calls it, so it has no
 * members.
 */
public final class PieceWeight {
}
