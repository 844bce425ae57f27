package unnamed;

/**
 * Named only as the type of the unused field Layers.skyLight; nothing calls it, so it has no
 * members.
 */
public final class SkyLightStore {
}
