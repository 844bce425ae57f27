package unnamed;

/**
 * Named only as the type of the unused field TimedSpan.sourceA; nothing calls it, so it has no
 * members.
 */
public final class SpanA {
}
