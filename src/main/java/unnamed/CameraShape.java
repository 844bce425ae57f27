package unnamed;

/**
 * Named only as the type of the unused field CameraController.shape; nothing calls it, so it has
 * no members.
 */
public interface CameraShape {
}
