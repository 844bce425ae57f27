package unnamed;

/**
 * Named only as the type of the unused fields ChunkDataEntry.cursor and ChunkScanner.cursor; nothing calls it, so it has no
 * members.
 */
public final class ChunkCursor {
}
