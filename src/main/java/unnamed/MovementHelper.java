package unnamed;

/**
 * Named only as the type of the unused fields ColoredTile.tintSource and MapDataFactory.tracker; nothing calls it, so it has no
 * members.
 */
public final class MovementHelper {
}
