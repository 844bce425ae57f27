package unnamed;

/**
 * Named only as the type of the unused field FrameArray.cursor; nothing calls it, so it has no
 * members.
 */
public final class RangeCursor {
}
