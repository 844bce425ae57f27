package unnamed;

/**
 * Named only as the type of the unused field GridClusterer.sampler; nothing calls it, so it has no
 * members.
 */
public final class GridSampler {
}
