package unnamed;

/**
 * Named only as the type of the unused field TextMatcher.state; nothing calls it, so it has no
 * members.
 */
public final class MatchState {
}
