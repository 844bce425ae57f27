package unnamed;

/**
 * Named only as the type of the unused fields Angles.motionState and SegmentedModel.segmentMotion;
 * nothing calls it, so it has no members.
 */
public final class MotionState {
}
