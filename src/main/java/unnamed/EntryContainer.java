package unnamed;

/**
 * Named only as the type of the unused field EntryHolder2.entry; nothing calls it, so it has no
 * members.
 */
public final class EntryContainer {
}
