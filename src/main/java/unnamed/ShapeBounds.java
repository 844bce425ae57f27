package unnamed;

/**
 * Named only as the type of the unused field ShapeSettings.bounds; nothing calls it, so it has no
 * members.
 */
public final class ShapeBounds {
}
