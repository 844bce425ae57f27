package unnamed;

/**
 * Named only as the type of the unused field ImageComposer.metadata; nothing calls it, so it has
 * no members.
 */
public interface ImageMetadata {
}
