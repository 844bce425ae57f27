package unnamed;

/**
 * Named only as the type of the unused field PatternMatcher.source; nothing calls it, so it has no
 * members.
 */
public final class Slot2 {
}
