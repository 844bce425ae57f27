package unnamed;

/**
 * Named only as the type of the unused field MarkerBinder.registry; nothing calls it, so it has no
 * members.
 */
public final class MarkerRegistry {
}
