package unnamed;

/**
 * Named only as the type of the unused field WritableBookItem.stringChecker; nothing calls it,
 * so it has no members.
 */
public final class StringChecker {
}
