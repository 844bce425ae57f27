package unnamed;

/**
 * Named only as the type of the unused field TamableAnimalRenderer.frameLoader; nothing calls it,
 * so it has no members.
 */
public interface FrameLoader {
}
