package unnamed;

/**
 * Named only as the type of the unused field Angles.frameTimer; nothing calls it, so it has no
 * members.
 */
public interface FrameTimer {
}
