package unnamed;

/**
 * Named only as the type of the unused field SpriteParticle.context; nothing calls it, so it has
 * no members.
 */
public interface ParticleContext {
}
