package unnamed;

/**
 * Named only as the type of the unused field SegmentedModel.shape; nothing calls it, so it has no
 * members.
 */
public interface ModelShape {
}
