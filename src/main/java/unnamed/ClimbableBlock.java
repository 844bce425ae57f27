package unnamed;

/**
 * Named only as the type of the unused field ChunkFileCache.secondaryLadder; nothing calls it, so it has no
 * members.
 */
public final class ClimbableBlock {
}
