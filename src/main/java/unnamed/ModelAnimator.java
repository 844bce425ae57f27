package unnamed;

/**
 * Named only as the type of unused fields (AnimatedModel.bodyPart, BaseEntityModel.animator);
 * nothing calls it, so it has no members.
 */
public interface ModelAnimator {
}
