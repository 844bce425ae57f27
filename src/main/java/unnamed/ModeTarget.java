package unnamed;

/**
 * Named only as the type of the unused field ModeMapping.target; nothing calls it, so it has no
 * members.
 */
public final class ModeTarget {
}
