package unnamed;

/**
 * Named only as the type of the unused field ChestRenderer.tracker; nothing calls it, so it has no
 * members.
 */
public interface ChestTracker {
}
