package unnamed;

/**
 * Named only as the type of the unused field PairKey.mapping; nothing calls it, so it has no
 * members.
 */
public final class InputMapping {
}
