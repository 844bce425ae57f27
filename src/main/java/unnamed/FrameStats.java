package unnamed;

/**
 * Named only as the type of the unused field CameraController2.frameStats; nothing calls it, so it
 * has no members.
 */
public final class FrameStats {
}
