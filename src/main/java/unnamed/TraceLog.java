package unnamed;

/**
 * Named only as the type of the unused field ViewSet.traceLog; nothing calls it, so it has no
 * members.
 */
public final class TraceLog {
}
