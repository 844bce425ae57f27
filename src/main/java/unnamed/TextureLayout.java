package unnamed;

/**
 * Named only as the type of the unused field ConnectedTextures.layout; nothing calls it, so it has
 * no members.
 */
public final class TextureLayout {
}
