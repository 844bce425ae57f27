package unnamed;

/**
 * Named only as the type of the unused field SmokeParticle4.tint; nothing calls it, so it has no
 * members.
 */
public interface ParticleTint {
}
