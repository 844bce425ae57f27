package unnamed;

/**
 * Named only as the type of the unused field PriorityLevel.table; nothing calls it, so it has no
 * members.
 */
public final class PriorityTable {
}
