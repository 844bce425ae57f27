package unnamed;

/**
 * Named only as the type of the unused fields MaterialDefaults.model and MazeMap.roomList; nothing calls it, so it has no
 * members.
 */
public final class StoreHolder {
}
