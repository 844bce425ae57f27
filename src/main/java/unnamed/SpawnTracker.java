package unnamed;

/**
 * Named only as the type of the unused field AbstractPassive.spawnTracker; nothing calls it, so it
 * has no members.
 */
public interface SpawnTracker {
}
