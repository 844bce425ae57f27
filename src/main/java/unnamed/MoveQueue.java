package unnamed;

/**
 * Named only as the type of the unused field BlockPlacerItem.moveQueue; nothing calls it, so it has no
 * members.
 */
public final class MoveQueue {
}
