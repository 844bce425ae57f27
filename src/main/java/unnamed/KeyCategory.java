package unnamed;

/**
 * Named only as the type of the unused fields PairKey.category and NamedKey.category; nothing
 * calls it, so it has no members.
 */
public final class KeyCategory {
}
