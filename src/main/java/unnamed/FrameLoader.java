package unnamed;

/**
 * Named only as the type of the unused field ScaledEntityRenderer2.frameLoader; nothing calls it,
 * so it has no members.
 */
public interface FrameLoader {
}
