package unnamed;

/**
 * Named only as the type of the unused field UnsupportedMapBase.backingMap; nothing calls it, so it has no
 * members.
 */
public final class MapSupport {
}
