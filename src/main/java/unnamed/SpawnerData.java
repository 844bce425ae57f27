package unnamed;

/**
 * Named only as the type of the unused field MobSpawnerLogic.spawnerdata; nothing calls it, so it
 * has no members.
 */
public final class SpawnerData {
}
