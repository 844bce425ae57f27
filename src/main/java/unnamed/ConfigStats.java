package unnamed;

/**
 * Named only as the type of the unused field ConfigHolder3.stats; nothing calls it, so it has no
 * members.
 */
public final class ConfigStats {
}
