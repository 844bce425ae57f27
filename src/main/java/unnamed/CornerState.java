package unnamed;

/**
 * Named only as the type of the unused field GridPosition.cornerC; nothing calls it, so it has no
 * members.
 */
public final class CornerState {
}
