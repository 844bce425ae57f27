package unnamed;

/**
 * Named only as the type of the unused field SegmentedModel.body; nothing calls it, so it has no
 * members.
 */
public interface ModelElement {
}
