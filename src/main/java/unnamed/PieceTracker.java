package unnamed;

/**
 * Named only as the type of the unused field StructureSpawner.tracker; nothing calls it, so it has
 * no members.
 */
public final class PieceTracker {
}
