package unnamed;

/**
 * Named only as the type of the unused field PairKey.tracker; nothing calls it, so it has no
 * members.
 */
public final class KeyTracker {
}
