package unnamed;

/**
 * Named only as the type of the unused field AmbientSpawnTicker.spawnSource; nothing calls it, so it has no
 * members.
 */
public final class SpawnSource {
}
