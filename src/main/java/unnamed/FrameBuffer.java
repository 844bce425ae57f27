package unnamed;

/**
 * Named only as the type of unused fields (Angles.frameBuffer, GlTextureUtil.frameBuffer,
 * Mp3Player.frameBuffer); nothing calls it, so it has no members.
 */
public interface FrameBuffer {
}
