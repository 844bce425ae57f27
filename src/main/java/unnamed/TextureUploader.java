package unnamed;

/**
 * Named only as the type of the unused field AnimationHandler.uploader; nothing calls it, so it
 * has no members.
 */
public interface TextureUploader {
}
