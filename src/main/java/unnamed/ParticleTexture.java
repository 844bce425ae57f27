package unnamed;

/**
 * Named only as the type of unused fields (FlameParticle.texture, Particle2.texture); nothing
 * calls it, so it has no members.
 */
public interface ParticleTexture {
}
