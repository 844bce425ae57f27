package unnamed;

/**
 * Named only as the type of the unused field ManagedTexture.pixelData; nothing calls it, so it has
 * no members.
 */
public interface PixelData {
}
