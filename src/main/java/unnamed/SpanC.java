package unnamed;

/**
 * Named only as the type of the unused field TimedSpan.sourceC and of the TimedSpan constructor's
 * parameter, which it ignores; nothing calls it, so it has no members.
 */
public final class SpanC {
}
