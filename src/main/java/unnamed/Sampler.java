package unnamed;

/**
 * Named only as the type of the unused field BiomeLayer2.sampler; nothing calls it, so it has no
 * members.
 */
public final class Sampler {
}
