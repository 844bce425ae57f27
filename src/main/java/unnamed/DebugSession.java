package unnamed;

/**
 * Named only as the type of the unused field DebugFrame.session; nothing calls it, so it has no
 * members.
 */
public final class DebugSession {
}
