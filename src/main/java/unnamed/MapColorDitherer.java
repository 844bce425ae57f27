package unnamed;

/**
 * Named only as the type of unused fields (DataStore.listener, LogPatternLayout.formatter); nothing calls it, so it has no members.
 */
public final class MapColorDitherer
{
}
