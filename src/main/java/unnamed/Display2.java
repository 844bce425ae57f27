package unnamed;

/**
 * Named only as the type of the unused field TreeFeature2.ground; nothing calls it, so it has no
 * members.
 */
public final class Display2 {
}
