package unnamed;

/**
 * Named only as the type of the unused field MessageHolder.numbers; nothing calls it, so it has no
 * members.
 */
public final class NumberTable {
}
