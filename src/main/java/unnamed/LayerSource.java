package unnamed;

/**
 * Named only as the type of the unused field TerrainLayerGenerator.worldGenerator; nothing calls
 * it, so it has no members.
 */
public final class LayerSource {
}
