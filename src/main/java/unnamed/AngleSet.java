package unnamed;

/**
 * Named only as the type of unused fields (Particle2.angleSet, SegmentedModel.segmentAngles,
 * SlotEntry.angles); nothing calls it, so it has no members.
 */
public interface AngleSet {
}
