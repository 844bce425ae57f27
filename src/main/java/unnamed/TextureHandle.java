package unnamed;

/**
 * Named only as the type of the unused field TextureResizer.sourceTexture; nothing calls it, so it
 * has no members.
 */
public interface TextureHandle {
}
