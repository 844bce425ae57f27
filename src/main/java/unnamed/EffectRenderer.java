package unnamed;

/**
 * Named only as the type of the unused field ParticleSpawner2.effectRenderer; nothing calls it, so
 * it has no members.
 */
public interface EffectRenderer {
}
