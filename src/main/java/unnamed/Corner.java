package unnamed;

/**
 * Named only as the type of the unused field GridPosition.cornerA; nothing calls it, so it has no
 * members.
 */
public final class Corner {
}
