package unnamed;

/**
 * Named only as the type of the unused field ArchiveCleaner.pendingEntries; nothing calls it, so
 * it has no members.
 */
public final class EntryQueue {
}
