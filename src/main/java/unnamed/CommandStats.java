package unnamed;

/**
 * Named only as the type of the unused field LloydRelaxation.stats; nothing calls it, so it has no
 * members.
 */
public final class CommandStats {
}
