package unnamed;

/**
 * Made by CameraController2 with the texture manager and kept in its textureRenderer field, which
 * nothing reads; it keeps only that manager.
 */
public final class TextureRenderer {
	private final AnimationHandler textures;

	public TextureRenderer(AnimationHandler textures) {
		this.textures = textures;
	}
}
