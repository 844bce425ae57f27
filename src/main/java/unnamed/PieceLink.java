package unnamed;

/**
 * Named only as the type of the unused field CaveStructure.link; nothing calls it, so it has no
 * members.
 */
public final class PieceLink {
}
