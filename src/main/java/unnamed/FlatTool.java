package unnamed;

/**
 * Named only as the type of unused fields (ColoredBox.texture, PathBlock.flatTool,
 * TargetedAttackGoal.pathfinder); nothing calls it, so it has no members.
 */
public interface FlatTool {
}
