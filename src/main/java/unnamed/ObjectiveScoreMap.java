package unnamed;

/**
 * Named only as the type of unused fields (ArmRaiseAnimation.scoreMap,
 * ScoreboardCommand.objectiveScoreMap); nothing calls it, so it has no members.
 */
public interface ObjectiveScoreMap {
}
