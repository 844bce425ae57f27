package unnamed;

/**
 * Named only as the type of the unused field TexturedBox.binder; nothing calls it, so it has no
 * members.
 */
public class TextureBinder {
}
