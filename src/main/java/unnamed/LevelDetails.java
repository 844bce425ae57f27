package unnamed;

/**
 * Named only as the type of the unused field Level.details; nothing calls it, so it has no
 * members.
 */
public final class LevelDetails {
}
