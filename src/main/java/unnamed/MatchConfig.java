package unnamed;

/**
 * Named only as the type of the unused field TextMatcher.config; nothing calls it, so it has no
 * members.
 */
public final class MatchConfig {
}
