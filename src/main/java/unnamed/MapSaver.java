package unnamed;

/**
 * Named only as the type of the unused field MapDataFactory.saver; nothing calls it, so it has no
 * members.
 */
public final class MapSaver {
}
