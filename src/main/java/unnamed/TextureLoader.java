package unnamed;

/**
 * One load of a profile's textures, as a SkinTextureTask finishes it: the skin cache the textures
 * are stored through, and the callback told of each stored texture.
 */
public final class TextureLoader {
    public final TextureCache sessionService;
    public final SkinSource callback;

    public TextureLoader(TextureCache sessionService, SkinSource callback) {
        this.sessionService = sessionService;
        this.callback = callback;
    }
}
