package unnamed;

/**
 * Named only as the type of the unused field CameraController2.lightmapTexture; nothing calls it,
 * so it has no members.
 */
public final class LightmapTexture {
}
