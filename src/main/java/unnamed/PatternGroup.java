package unnamed;

/**
 * Named only as the type of the unused field TilePattern.group; nothing calls it, so it has no
 * members.
 */
public final class PatternGroup {
}
