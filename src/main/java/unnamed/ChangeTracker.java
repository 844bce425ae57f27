package unnamed;

/**
 * Named only as the type of the unused field ItemStackData.tracker; nothing calls it, so it has no
 * members.
 */
public final class ChangeTracker {
}
