package unnamed;

/**
 * Named only as the type of unused fields (ArmPoseAnimator.poseState,
 * TerrainLayerGenerator.spawnerNPCs); nothing calls it, so it has no members.
 */
public interface TimerUnit {
}
