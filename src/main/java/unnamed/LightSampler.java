package unnamed;

/**
 * Named only as the type of the unused field FaceOffsets.sampler; nothing calls it, so it has no
 * members.
 */
public final class LightSampler {
}
