package unnamed;

/**
 * Named only as the type of the unused field FrameArray.index; nothing calls it, so it has no
 * members.
 */
public final class RangeIndex {
}
