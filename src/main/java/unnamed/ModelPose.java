package unnamed;

/**
 * Named only as the type of the unused field BaseEntityModel.headPose; nothing calls it, so it has
 * no members.
 */
public interface ModelPose {
}
