package unnamed;

/**
 * Named only as the type of the unused field SparkParticle2.biomeGenerator; nothing calls it, so it has no members.
 */
public final class BiomeGenerator {
}
