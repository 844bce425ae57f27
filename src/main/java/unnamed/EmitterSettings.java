package unnamed;

/**
 * Named only as the type of the unused field ParticleEmitterBlock.settings; nothing calls it, so
 * it has no members.
 */
public interface EmitterSettings {
}
