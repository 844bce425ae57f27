package unnamed;

/**
 * Named only as the type of the unused field TickScheduler.action; nothing calls it, so it has no
 * members.
 */
public final class TaskAction {
}
