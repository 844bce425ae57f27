package unnamed;

/**
 * Named only as the type of the unused field TimedSpan.handle; nothing calls it, so it has no
 * members.
 */
public final class SpanHandle {
}
