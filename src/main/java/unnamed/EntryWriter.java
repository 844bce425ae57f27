package unnamed;

/**
 * Named only as the type of the unused field PersistentRegistry.writer; nothing calls it, so it
 * has no members.
 */
public final class EntryWriter {
}
