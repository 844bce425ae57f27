package unnamed;

/**
 * Named only as the type of the unused fields PixelImage.texture and WaterAnimation.source;
 * nothing calls it, so it has no members.
 */
public final class TextureSource {
}
