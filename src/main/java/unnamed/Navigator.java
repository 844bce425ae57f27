package unnamed;

/**
 * Named only as the type of the unused field Vec2.planner; nothing calls it, so it has no members.
 */
public final class Navigator {
}
