package unnamed;

/**
 * Named only as the type of the unused fields Angles.scheduler and ProfileData2.buffer; nothing
 * calls it, so it has no members.
 */
public final class Scheduler {
}
