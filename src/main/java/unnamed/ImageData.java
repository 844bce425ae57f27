package unnamed;

/**
 * Named only as the type of the unused field ImageComposer.imageData; nothing calls it, so it has
 * no members.
 */
public interface ImageData {
}
