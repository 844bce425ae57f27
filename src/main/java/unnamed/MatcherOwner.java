package unnamed;

/**
 * Named only as the type of the unused field ValueMatcher.owner; nothing calls it, so it has no
 * members.
 */
public final class MatcherOwner {
}
