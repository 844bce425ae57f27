package unnamed;

/**
 * Named only as the type of the unused field TextUtil3.metrics; nothing calls it, so it has no
 * members.
 */
public final class TextMetrics {
}
