package unnamed;

/**
 * Named only as the type of unused fields (ModelPart.transform,
 * ModelTransformState.baseTransform); nothing calls it, so it has no members.
 */
public interface ModelTransform {
}
