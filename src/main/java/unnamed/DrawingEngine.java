package unnamed;

/**
 * Named only as the type of the unused field PriorityLevel.handler; nothing calls it, so it has no
 * members.
 */
public final class DrawingEngine {
}
