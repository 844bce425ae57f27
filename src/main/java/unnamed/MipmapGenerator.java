package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Texture uploads: allocating and deleting GL textures, uploading pixels and images (whole or in
 * strips), building mipmap levels, and the missing-texture checkerboard.
 */
public final class MipmapGenerator {
	private static IntBuffer dataBuffer = BufferUtil.createIntBuffer(4194304);
	/**
	 * The 16x16 magenta and black checkerboard shown where art is missing.
	 */
	public static int[] baseData;
	private static float savedMinFilter;

	static {
		baseData = new int[256];
		int black = -16777216;
		int magenta = -524040;
		int[] rowA = new int[]{black, black, black, black, black, black, black, black, magenta, magenta, magenta, magenta, magenta, magenta, magenta, magenta};
		int[] rowB = new int[]{magenta, magenta, magenta, magenta, magenta, magenta, magenta, magenta, black, black, black, black, black, black, black, black};
		// Rows 0..7 start with one colour, rows 8..15 with the other, giving four 8x8 squares.
		for (int row = 0; row < 16; ++row) {
			System.arraycopy(row < 8 ? rowA : rowB, 0, baseData, 16 * row, 16);
		}
	}

	public static int genTexture() {
		return GL11.glGenTextures();
	}

	public static int allocate() {
		return genTexture();
	}

	public static void release(int textureId) {
		GL11.glDeleteTextures(textureId);
	}

	public static void clear(int textureId) {
		release(textureId);
	}

	public static void prepare(int textureId) {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
	}

	public static void allocateTexture(int textureId, int width, int height) {
		uploadPixels(textureId, 0, width, height, 1.0F);
	}

	/**
	 * Allocates every mipmap level of the texture, empty; levels above 0 halve the size.
	 */
	public static void uploadPixels(int textureId, int levels, int width, int height, float anisotropy) {
		release(textureId);
		prepare(textureId);
		if (levels >= 0) {
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, levels);
			GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MIN_LOD, 0.0F);
			GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LOD, (float) levels);
		}
		for (int level = 0; level <= levels; ++level) {
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, level, GL11.GL_RGBA, width >> level, height >> level, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer) null);
		}
	}

	public static int uploadTexture(int textureId, int[] pixels, int width, int height) {
		prepare(textureId);
		uploadSubImage(0, pixels, width, height, 0, 0, false, false, false);
		return textureId;
	}

	/**
	 * Uploads each mipmap level of one frame into the bound texture at the given position.
	 */
	public static void uploadFrame(int[][] levels, int width, int height, int x, int y, boolean blur, boolean clamp) {
		for (int level = 0; level < levels.length; ++level) {
			int[] pixels = levels[level];
			uploadSubImage(level, pixels, width >> level, height >> level, x >> level, y >> level, blur, clamp, levels.length > 1);
		}
	}

	public static void uploadMipmaps(int[][] levels, int width, int height, int x, int y, boolean blur, boolean clamp) {
		uploadFrame(levels, width, height, x, y, blur, clamp);
	}

	/**
	 * Sends the pixels in strips that fit the shared buffer.
	 */
	private static void uploadSubImage(int level, int[] pixels, int width, int height, int x, int y, boolean blur, boolean clamp, boolean mipmap) {
		int stripRows = 4194304 / width;
		setFilter(blur, mipmap);
		setClamp(clamp);
		for (int done = 0; done < width * height; done += width * stripRows) {
			int row = done / width;
			int rows = Math.min(stripRows, height - row);
			int count = width * rows;
			dataBuffer.clear();
			dataBuffer.put(pixels, done, count);
			dataBuffer.position(0).limit(count);
			GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, level, x, y + row, width, rows, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, dataBuffer);
		}
	}

	public static int uploadImage(int textureId, BufferedImage image) {
		return uploadImage(textureId, image, false, false);
	}

	public static int uploadImage(int textureId, BufferedImage image, boolean blur, boolean clamp) {
		allocateTexture(textureId, image.getWidth(), image.getHeight());
		return uploadImageAt(textureId, image, 0, 0, blur, clamp);
	}

	public static int apply(int textureId, BufferedImage image, boolean blur, boolean clamp) {
		return uploadImage(textureId, image, blur, clamp);
	}

	private static int uploadImageAt(int textureId, BufferedImage image, int x, int y, boolean blur, boolean clamp) {
		prepare(textureId);
		int width = image.getWidth();
		int height = image.getHeight();
		int[] pixels = new int[width * height];
		image.getRGB(0, 0, width, height, pixels, 0, width);
		uploadSubImage(0, pixels, width, height, x, y, blur, clamp, false);
		return textureId;
	}

	private static void setClamp(boolean clamp) {
		int mode = clamp ? GL11.GL_CLAMP : GL11.GL_REPEAT;
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, mode);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, mode);
	}

	private static void setFilter(boolean blur, boolean mipmap) {
		int min = blur ? (mipmap ? GL11.GL_LINEAR_MIPMAP_LINEAR : GL11.GL_LINEAR) : (mipmap ? GL11.GL_NEAREST_MIPMAP_LINEAR : GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, min);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, blur ? GL11.GL_LINEAR : GL11.GL_NEAREST);
	}

	/**
	 * Sets the bound texture's filter for a draw, keeping the old one for restore().
	 */
	public static void setup(boolean blur, boolean mipmap, float bias) {
		savedMinFilter = (float) GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER);
		setFilter(blur, mipmap);
	}

	public static void restore() {
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, (int) savedMinFilter);
	}

	/**
	 * Level 0 is the frame itself; each further level averages 2x2 blocks of the one before.
	 */
	public static int[][] buildMipLevels(int levels, int width, int[][] data) {
		int[][] result = new int[levels + 1][];
		result[0] = data[0];
		if (levels > 0) {
			for (int level = 1; level <= levels; ++level) {
				if (data.length > level && data[level] != null) {
					result[level] = data[level];
					continue;
				}
				int[] source = result[level - 1];
				int[] target = new int[source.length >> 2];
				int targetWidth = width >> level;
				int targetHeight = target.length / Math.max(targetWidth, 1);
				int sourceWidth = targetWidth << 1;
				for (int x = 0; x < targetWidth; ++x) {
					for (int y = 0; y < targetHeight; ++y) {
						int i = 2 * (x + y * sourceWidth);
						target[x + y * targetWidth] = blend(source[i], source[i + 1], source[i + sourceWidth], source[i + 1 + sourceWidth]);
					}
				}
				result[level] = target;
			}
		}
		return result;
	}

	/**
	 * Averages four ARGB colours channel by channel.
	 */
	private static int blend(int a, int b, int c, int d) {
		int alpha = ((a >>> 24) + (b >>> 24) + (c >>> 24) + (d >>> 24)) >> 2;
		int red = ((a >> 16 & 255) + (b >> 16 & 255) + (c >> 16 & 255) + (d >> 16 & 255)) >> 2;
		int green = ((a >> 8 & 255) + (b >> 8 & 255) + (c >> 8 & 255) + (d >> 8 & 255)) >> 2;
		int blue = ((a & 255) + (b & 255) + (c & 255) + (d & 255)) >> 2;
		return alpha << 24 | red << 16 | green << 8 | blue;
	}

	/**
	 * Grows a width x height image, held at the start of the array, in place by a border that
	 * repeats the edge pixels, so that filtering at the edges does not bleed in other sprites.
	 * The array must hold (width + 2 border) x (height + 2 border) pixels.
	 */
	public static int[] downscale(int[] data, int width, int height, int border) {
		int[] source = new int[width * height];
		System.arraycopy(data, 0, source, 0, source.length);
		int outWidth = width + 2 * border;
		for (int y = 0; y < height + 2 * border; ++y) {
			int sy = Math.min(Math.max(y - border, 0), height - 1);
			for (int x = 0; x < outWidth; ++x) {
				int sx = Math.min(Math.max(x - border, 0), width - 1);
				data[x + y * outWidth] = source[sx + sy * width];
			}
		}
		return data;
	}

	public static int[] buildMipmaps(int[] data, int width, int height, int border) {
		return downscale(data, width, height, border);
	}

	/**
	 * Reads an image through the resource locator into ARGB pixels.
	 */
	public static int[] write(ResourceLocator locator, ResourceLocation location) throws IOException {
		InputStream stream = locator.openResourcePack(location).openStream();
		try {
			BufferedImage image = ImageIO.read(stream);
			int width = image.getWidth();
			int height = image.getHeight();
			int[] pixels = new int[width * height];
			image.getRGB(0, 0, width, height, pixels, 0, width);
			return pixels;
		} finally {
			stream.close();
		}
	}
}
