package unnamed;

/**
 * Named only as the type of the unused fields FlagTogglerTask.status and ProfileData.reader;
 * nothing calls it, so it has no members.
 */
public final class TaskStatus {
}
