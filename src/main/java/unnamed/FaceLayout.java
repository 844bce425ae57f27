package unnamed;

/**
 * Named only as the type of the unused field FaceOffsets.layout; nothing calls it, so it has no
 * members.
 */
public final class FaceLayout {
}
