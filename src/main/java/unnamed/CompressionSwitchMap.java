package unnamed;

/**
 * Named only as the type of the unused field ArchiveEntry.compressionMethod; nothing calls it, so
 * it has no members.
 */
public final class CompressionSwitchMap {
}
