package unnamed;

/**
 * Named only as the type of the unused field EntryBuilder.screenTitle; nothing calls it, so it has no members.
 */
public final class screenTitle {
}
