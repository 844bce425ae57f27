package unnamed;

/**
 * Named only as the type of the unused field RoomPiece2.chestPool; nothing calls it, so it has no
 * members.
 */
public final class ChestPool {
}
