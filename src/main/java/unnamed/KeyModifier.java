package unnamed;

/**
 * Named only as the type of the unused field PairKey.modifier; nothing calls it, so it has no
 * members.
 */
public final class KeyModifier {
}
