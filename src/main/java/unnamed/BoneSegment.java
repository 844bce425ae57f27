package unnamed;

/**
 * Named only as the type of the unused fields KeyIterator2.boneSegment and
 * BoneAnimation.tailSegment; nothing calls it, so it has no members.
 */
public final class BoneSegment {
}
