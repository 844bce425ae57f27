package unnamed;

/**
 * Named only as the type of the unused fields ChunkStorage.lightChunk and Gui.filter; nothing
 * calls it, so it has no members.
 */
public final class ItemFilter {
}
