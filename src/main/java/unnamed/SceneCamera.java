package unnamed;

/**
 * Named only as the type of the unused field SceneLayer.camera; nothing calls it, so it has no
 * members.
 */
public final class SceneCamera {
}
