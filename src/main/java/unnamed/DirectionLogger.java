package unnamed;

/**
 * Named only as the type of the unused field DirectionTables.logger; nothing calls it, so it has
 * no members.
 */
public final class DirectionLogger {
}
