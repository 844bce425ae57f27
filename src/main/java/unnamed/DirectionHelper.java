package unnamed;

/**
 * Named only as the type of the unused field DirectionTables.helper; nothing calls it, so it has
 * no members.
 */
public final class DirectionHelper {
}
