package unnamed;

/**
 * Named only as the type of the unused field AbstractNamedEntry.anchor; nothing calls it, so it
 * has no members.
 */
public final class EntryAnchor {
}
