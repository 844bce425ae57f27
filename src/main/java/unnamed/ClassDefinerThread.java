package unnamed;

/**
 * Named only as the type of the unused field ChunkGrid.ticker; nothing calls it, so it has no
 * members.
 */
public final class ClassDefinerThread {
}
