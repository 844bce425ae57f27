package unnamed;

/**
 * Named only as the type of the unused field SlotEntry.queue and of the SlotEntry constructor's
 * parameter, which it ignores; nothing calls it, so it has no members.
 */
public final class WorkQueue {
}
