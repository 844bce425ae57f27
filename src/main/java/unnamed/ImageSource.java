package unnamed;

/**
 * Named only as the type of the unused field ImageComposer.source; nothing calls it, so it has no
 * members.
 */
public interface ImageSource {
}
