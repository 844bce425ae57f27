package unnamed;

/**
 * Named only as the type of unused fields (Angles.tickCounter, ResourceEntryList.movingTick);
 * nothing calls it, so it has no members.
 */
public interface TickCounter {
}
