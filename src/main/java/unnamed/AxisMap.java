package unnamed;

/**
 * Named only as the type of the unused field GridPosition.axisMap; nothing calls it, so it has no
 * members.
 */
public final class AxisMap {
}
