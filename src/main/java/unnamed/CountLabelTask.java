package unnamed;

/**
 * Named only as the type of the unused field MapDataFactory.dataManager; nothing calls it, so it has no
 * members.
 */
public final class CountLabelTask {
}
