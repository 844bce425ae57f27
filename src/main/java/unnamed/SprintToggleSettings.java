package unnamed;

/**
 * Named only as the type of the unused field LootRoomPiece.chestGenerator; nothing calls it, so it
 * has no members.
 */
public final class SprintToggleSettings {
}
