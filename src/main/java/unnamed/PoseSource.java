package unnamed;

/**
 * Named only as the type of the unused field Angles.poseSource and of a constructor argument that
 * Angles ignores; nothing calls it, so it has no members.
 */
public class PoseSource {
}
