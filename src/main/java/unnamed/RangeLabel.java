package unnamed;

/**
 * Named only as the type of the unused field IntRange.label; nothing calls it, so it has no
 * members.
 */
public final class RangeLabel {
}
