package unnamed;

/**
 * Named only as the type of the unused field MovingBlockTick.moveQueue; nothing calls it, so it has no
 * members.
 */
public final class MoveQueue {
}
