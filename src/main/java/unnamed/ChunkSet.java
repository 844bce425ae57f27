package unnamed;

/**
 * Named only as the type of the unused fields ChunkScanner.chunkSet and SwingAnimation.chunkSet; nothing calls it, so it has no
 * members.
 */
public final class ChunkSet {
}
