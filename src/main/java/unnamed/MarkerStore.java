package unnamed;

/**
 * Named only as the type of the unused field MarkerBinder.store; nothing calls it, so it has no
 * members.
 */
public final class MarkerStore {
}
