package unnamed;

/**
 * Named only as the type of the unused field TickScheduler.pendingHandle; nothing calls it, so it has no
 * members.
 */
public final class PendingHandle {
}
