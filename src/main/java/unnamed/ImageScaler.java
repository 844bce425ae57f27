package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

/**
 * Image and path helpers for the texture loaders: reading and scaling images, the largest
 * texture the card takes, resolving paths relative to a properties file, and the block sprites the
 * atlas treats specially.
 */
public final class ImageScaler {
	public static AtlasSprite sentinelOne;
	public static AtlasSprite sentinelTwo;
	public static AtlasSprite sentinelThree;
	public static AtlasSprite sentinelFour;
	public static AtlasSprite sentinelFive;
	public static AtlasSprite sentinelSix;
	public static AtlasSprite sentinelSeven;
	public static AtlasSprite sentinelEight;
	public static AtlasSprite sentinelNine;
	private static int maxTextureSize = -1;

	public static BufferedImage readImage(InputStream stream) throws IOException {
		try {
			return ImageIO.read(stream);
		} finally {
			stream.close();
		}
	}

	/**
	 * Scales to the given width, keeping the aspect ratio.
	 */
	public static BufferedImage scaleImage(BufferedImage image, int width) {
		int height = image.getHeight() * width / image.getWidth();
		BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = scaled.createGraphics();
		// Nearest neighbour keeps pixel art sharp when it is enlarged.
		graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
		graphics.drawImage(image, 0, 0, width, height, null);
		graphics.dispose();
		return scaled;
	}

	public static int roundUpToPowerOfTwo(int value) {
		int result = 1;
		while (result < value) {
			result <<= 1;
		}
		return result;
	}

	/**
	 * The texture manager's texture for the location, loaded first if it is not there yet; null
	 * when the resource gives none.
	 */
	public static ByteSink loadTexture(ResourceLocation location) {
		AnimationHandler textures = GameClient.getInstance().handler;
		ByteSink texture = textures.getEntry(location);
		if (texture == null) {
			textures.loadTexture(location);
			texture = textures.getEntry(location);
		}
		return texture;
	}

	public static ByteSink load(ResourceLocation location) {
		return loadTexture(location);
	}

	/**
	 * The largest square texture the card accepts, found once with proxy textures, halving from
	 * 32768.
	 */
	public static int getMaxTextureSize() {
		if (maxTextureSize < 0) {
			for (int size = 32768; size > 0; size >>= 1) {
				// 32868 is GL_PROXY_TEXTURE_2D.
				GL11.glTexImage2D(32868, 0, GL11.GL_RGBA, size, size, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (IntBuffer) null);
				if (GL11.glGetTexLevelParameteri(32868, 0, GL11.GL_TEXTURE_WIDTH) != 0) {
					maxTextureSize = size;
					break;
				}
			}
		}
		return maxTextureSize;
	}

	/**
	 * The folder part of a path, without the trailing slash; empty for a bare name.
	 */
	public static String directoryOf(String path) {
		int slash = path.lastIndexOf('/');
		return slash < 0 ? "" : path.substring(0, slash);
	}

	public static String normalize(String path) {
		return directoryOf(path);
	}

	/**
	 * A path starting with "./" is taken relative to the base folder; a leading "/" is dropped;
	 * any other path is kept as it is.
	 */
	public static String resolvePath(String path, String basePath) {
		if (path.startsWith("./")) {
			path = path.substring(2);
			if (!basePath.endsWith("/")) {
				basePath = basePath + "/";
			}
			return basePath + path;
		}
		return path.startsWith("/") ? path.substring(1) : path;
	}

	public static String apply(String path, String basePath) {
		return resolvePath(path, basePath);
	}

	public static String join(String path, String basePath) {
		return resolvePath(path, basePath);
	}
}
