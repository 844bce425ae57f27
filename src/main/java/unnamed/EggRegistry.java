package unnamed;

/**
 * Named only as the type of the unused field NetherBiome.eggRegistry; nothing calls it, so it has no
 * members.
 */
public final class EggRegistry {
}
