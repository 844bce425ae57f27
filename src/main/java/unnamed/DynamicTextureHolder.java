/*
 * Backs a map renderer with a 128 by 128 image registered as a texture under a name ending in
 * renderer.mapName. pixels is the image's own array, so writes through it change the image itself;
 * the constructor clears every entry to zero after registration.
 */
package unnamed;

public final class DynamicTextureHolder {
    private Layers ownerId;

    public MapState renderer;
    private QuadrupedModel dynamicTexture;
    private MenuOverlayScreen textureName;
    public CameraState context;
    public ResourceLocation textureLocation;

    public int[] pixels;
    public PixelImage texture;

    /**
     * The third argument is ignored.
     */
    public DynamicTextureHolder(CameraState context, MapState renderer, Object extra) {
        this(context, renderer);
    }

    public DynamicTextureHolder(CameraState context, MapState renderer) {
        this.context = context;
        this.renderer = renderer;
        this.texture = new PixelImage(128, 128);
        this.pixels = this.texture.pixels;
        this.textureLocation = CameraState.getTextureRegistry(context).createTexture(ErrorStrings.messages[805] + renderer.mapName, this.texture);
        for (int i = 0; i < this.pixels.length; ++i) {
            this.pixels[i] = 0;
        }
    }
}
