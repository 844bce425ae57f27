package unnamed;

/**
 * Named only as the type of the unused field RandomSpawnRule.spawnGroup; nothing calls it, so it has no
 * members.
 */
public final class SpawnGroupState {
}
