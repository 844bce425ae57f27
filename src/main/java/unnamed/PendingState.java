package unnamed;

/**
 * Named only as the type of the unused field PerlinNoise.pendingState; nothing calls it, so it has
 * no members.
 */
public final class PendingState {
}
