package unnamed;

/**
 * Named only as the type of the unused field TerrainLayerGenerator.noiseGen2; nothing calls it, so
 * it has no members.
 */
public final class NoiseSampler {
}
