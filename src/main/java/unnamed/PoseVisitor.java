package unnamed;

/**
 * Named only as the type of the unused fields BoneAnimation.visitor, CellularMapGenerator.rng;
 * nothing calls it, so it has no members.
 */
public final class PoseVisitor {
}
