package unnamed;

/**
 * Named only as the type of the unused field FireOrbShooterRenderer.layerModel; nothing calls it, so it has
 * no members.
 */
public final class LayerModel {
}
