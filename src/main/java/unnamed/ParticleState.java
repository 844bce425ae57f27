package unnamed;

/**
 * Named only as the type of the unused field Particle2.counter; nothing calls it, so it has no
 * members.
 */
public interface ParticleState {
}
