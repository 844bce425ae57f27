package unnamed;

/**
 * Named only as the type of the unused field SparkParticle.velocity; nothing calls it, so it has
 * no members.
 */
public interface VelocityVector {
}
