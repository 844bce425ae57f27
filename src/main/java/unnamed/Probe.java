package unnamed;

/**
 * Named only as the type of the unused fields ArchiveEntry.probe and ArchiveEntry.holder; nothing
 * calls it, so it has no members.
 */
public final class Probe {
}
