package unnamed;

/**
 * Named only as the type of the unused field MapState.markerSource; nothing calls it, so it has no
 * members.
 */
public final class MarkerSource {
}
