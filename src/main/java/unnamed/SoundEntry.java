package unnamed;

/**
 * Named only as the type of the unused field ParticleEntity.ambientSound; nothing calls it, so it
 * has no members.
 */
public interface SoundEntry {
}
