package unnamed;

/**
 * Named only as the type of the unused field GridPosition.cornerB; nothing calls it, so it has no
 * members.
 */
public final class CornerLink {
}
