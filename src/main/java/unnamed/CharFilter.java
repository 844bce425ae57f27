package unnamed;

/**
 * Named only as the type of the unused field TextMatcher.filter; nothing calls it, so it has no
 * members.
 */
public final class CharFilter {
}
