package unnamed;

/**
 * Named only as the type of the unused field SwampHut.metadata; nothing calls it, so it has no
 * members.
 */
public final class PieceMetadata {
}
