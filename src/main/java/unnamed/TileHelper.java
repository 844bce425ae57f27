package unnamed;

/**
 * Named only as the type of the unused field NamedValue.helper; nothing calls it, so it has no
 * members.
 */
public final class TileHelper {
}
