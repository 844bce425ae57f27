package unnamed;

/**
 * Named only as the type of the unused fields CompressedChunk.blockCache and DisplayModeComparator.console; nothing calls it, so it has no
 * members.
 */
public final class ConsoleInput {
}
