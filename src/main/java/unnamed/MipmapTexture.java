/*
 * Holds a grid of bytes indexed by level, row and column that is filled with -1, and builds a
 * mipmap chain from row-major ARGB ints. For the chain, buildMipSizes halves power-of-two sizes
 * down to 1x1, generateMipmaps fills each level by blending 2x2 blocks of the level before it
 * through blendQuad and blendArgb, and toIntBuffers copies each level into an IntBuffer. The
 * five-argument constructor runs these steps in that order. Two static helpers map a screen point
 * to a grid region, and a region to a left, right or center selector.
 */
package unnamed;

import java.awt.Dimension;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class MipmapTexture {

	private int mipmapLevels;
	private int textureHeight;
	private int textureWidth;
	private byte[][][] pixels;

	private Source source;

	private Dimension[] mipDimensions;
	/**
	 * Entry 0 is already half the input size; the full-size input is not stored here.
	 */
	private int[][] mipPixels;

	// Splits the screen into a 3x3 grid; the bottom-center cell is split again into a left and a right half.
	public static GridRegion getRegion(float x, float y, ZoomScaler screen) {
		int width = screen.width;
		int height = screen.height;
		if (x < width / 3 && y < height / 3) {
			return GridRegion.TOP_LEFT;
		}
		// Shift binds looser than division, so this is (width / 3) * 2; with width 300, x > 200 is
		// the right column.
		if (x > width / 3 << 1 && y < height / 3) {
			return GridRegion.TOP_RIGHT;
		}
		if (y < height / 3) {
			return GridRegion.TOP;
		}
		if (x < width / 3 && y < height / 3 << 1) {
			return GridRegion.MID_LEFT;
		}
		if (x > width / 3 << 1 && y < height / 3 << 1) {
			return GridRegion.MID_RIGHT;
		}
		if (y < height / 3 << 1) {
			return GridRegion.CENTER;
		}
		if (x < width / 3) {
			return GridRegion.BOTTOM_LEFT;
		}
		if (x < width / 3 << 1) {
			// With width 300 the bottom-center cell spans 100 to 200, and x > 150 selects its
			// right half.
			if (x > width / 3 + width / 6) {
				return GridRegion.BOTTOM_CENTER_RIGHT;
			}
			return GridRegion.BOTTOM_CENTER_LEFT;
		}
		return GridRegion.BOTTOM_RIGHT;
	}

	public static GoalSelectorImpl toTextureRegion(GridRegion region) {
		switch (region) {
		case TOP_LEFT:
		case MID_LEFT:
		case BOTTOM_LEFT:
		case BOTTOM_CENTER_LEFT:
			return GoalSelectorImpl.left;
		case TOP_RIGHT:
		case MID_RIGHT:
		case BOTTOM_CENTER_RIGHT:
		case BOTTOM_RIGHT:
			return GoalSelectorImpl.right;
		case TOP:
		case CENTER:
			return GoalSelectorImpl.center;
		// Any region constant not listed above yields null.
		default:
			return null;
		}
	}

	public MipmapTexture() {
	}

	public MipmapTexture(Source source) {
		this.source = source;
	}

	public MipmapTexture(int levels, int height, int width) {
		mipmapLevels = 18;
		textureHeight = 128;
		textureWidth = 18;
		pixels = (byte[][][]) null;
		mipmapLevels = levels;
		textureHeight = height;
		textureWidth = width;
		// clearPixels loops over the three size fields, so they must match these array sizes.
		pixels = new byte[levels][height][width];
		clearPixels();
	}

	public void clearPixels() {
		for (int i = 0; i < mipmapLevels; ++i) {
			byte[][] level = this.pixels[i];

			for (int j = 0; j < textureHeight; ++j) {
				byte[] array = level[j];

				for (int k = 0; k < textureWidth; ++k) {
					// -1 sets all eight bits of each byte.
					array[k] = -1;
				}
			}
		}
	}

	// Each level is built from the previous one by blending 2x2 blocks; once a side reaches 1 the rest stay empty.
	private static int[][] generateMipmaps(int[] pixels, int width, Dimension[] dimensions) {
		int[] sourcePixels = pixels;
		int sourceWidth = width;
		boolean downscale = true;
		int[][] data = new int[dimensions.length][];

		for (int level = 0; level < dimensions.length; ++level) {
			Dimension dimension = dimensions[level];
			int levelWidth = dimension.width;
			int levelHeight = dimension.height;
			int[] newPixels = new int[levelWidth * levelHeight];
			data[level] = newPixels;

			if (downscale) {
				for (int px = 0; px < levelWidth; ++px) {
					for (int py = 0; py < levelHeight; ++py) {
						// The block for output (px, py) starts at (2px, 2py) in the previous
						// level. With sourceWidth 8, px 1 and py 2, the indexes are 34, 35, 43 and
						// 42.
						int topLeft = (px << 1) + (py << 1) * sourceWidth;
						int topRight = (px << 1) + 1 + (py << 1) * sourceWidth;
						int bottomRight = (px << 1) + 1 + ((py << 1) + 1) * sourceWidth;
						int bottomLeft = (px << 1) + ((py << 1) + 1) * sourceWidth;
						newPixels[px + py * levelWidth] = blendQuad(sourcePixels[topLeft], sourcePixels[topRight], sourcePixels[bottomRight], sourcePixels[bottomLeft]);
					}
				}
			}

			sourcePixels = newPixels;
			sourceWidth = levelWidth;

			// Levels after one with a side of 1 are left zero-filled. For 8x2 input the 4x1 level
			// is blended, and the 2x1 and 1x1 levels stay zero.
			if (levelWidth <= 1 || levelHeight <= 1) {
				downscale = false;
			}
		}

		return data;
	}

	public static int blendQuad(int first, int second, int third, int fourth) {
		// Called with the corners in clockwise order, so each of the two inner pairs is one row of
		// the block.
		return blendArgb(blendArgb(first, second), blendArgb(third, fourth));
	}

	private static IntBuffer[] toIntBuffers(Dimension[] dimensions, int[][] mipmaps) {
		if (dimensions == null) {
			return null;
		}
		IntBuffer[] buffers = new IntBuffer[dimensions.length];

		for (int i = 0; i < dimensions.length; ++i) {
			Dimension dimension = dimensions[i];
			IntBuffer buffer = BufferUtil.createIntBuffer(dimension.width * dimension.height);
			int[] mipmapData = mipmaps[i];
			buffer.clear();
			buffer.put(mipmapData);
			// The second clear moves the position back to 0, so reads start at the first pixel
			// after the put.
			buffer.clear();
			buffers[i] = buffer;
		}

		return buffers;
	}

	// Only sizes that are already powers of two get mipmap levels.
	private static Dimension[] buildMipSizes(int width, int height, String name) {
		// Rounding leaves the size unchanged only when it is already a power of two.
		int roundedWidth = ImageScaler.roundUpToPowerOfTwo(width);
		int roundedHeight = ImageScaler.roundUpToPowerOfTwo(height);

		if (roundedWidth == width && roundedHeight == height) {
			List<Dimension> dims = new ArrayList<>();
			int levelWidth = roundedWidth;
			int levelHeight = roundedHeight;

			while (true) {
				levelWidth /= 2;
				levelHeight /= 2;

				// For 8x2 this yields 4x1, 2x1 and 1x1, then stops when both halves reach 0.
				if (levelWidth <= 0 && levelHeight <= 0) {
					return dims.toArray(new Dimension[dims.size()]);
				}

				if (levelWidth <= 0) {
					levelWidth = 1;
				}

				if (levelHeight <= 0) {
					levelHeight = 1;
				}

				dims.add(new Dimension(levelWidth, levelHeight));
			}
		}
		// Otherwise it logs a warning and returns no levels, so generateMipmaps also returns an
		// empty array.
		Config2.logWarning(StringTable3.strings[244] + name + StringTable3.strings[245] + width + StringPool.strings[538] + height);
		return new Dimension[0];
	}

	// Averages two ARGB colours, weighting the colour channels by alpha.
	private static int blendArgb(int left, int right) {
		int aleft = left >> 24 & 255;
		int aright = right >> 24 & 255;
		int average = (aleft + aright) / 2;

		// When both colours are transparent, equal weights give a plain average of the colour
		// channels and alpha 0.
		if (aleft == 0 && aright == 0) {
			aleft = 1;
			aright = 1;
		} else {
			// A transparent side takes the other side's colour and halves the alpha. With alphas 0
			// and 200 the result alpha is 50.
			if (aleft == 0) {
				left = right;
				average /= 2;
			}

			if (aright == 0) {
				right = left;
				average /= 2;
			}
		}

		// Each channel is weighted by alpha. Red 255 at alpha 255 with red 0 at alpha 85 gives
		// 65025 / 340 = 191.
		return average << 24
				| ((left >> 16 & 255) * aleft + (right >> 16 & 255) * aright) / (aleft + aright) << 16
				| ((left >> 8 & 255) * aleft + (right >> 8 & 255) * aright) / (aleft + aright) << 8
				| ((left & 255) * aleft + (right & 255) * aright) / (aleft + aright);
	}

	/**
	 * Only mipDimensions and mipPixels are set here; pixels must hold width * height values.
	 */
	public MipmapTexture(String name, int width, int height, int[] pixels, boolean createBuffers) {
		mipDimensions = buildMipSizes(width, height, name);
		mipPixels = generateMipmaps(pixels, width, mipDimensions);

		if (createBuffers) {
			toIntBuffers(mipDimensions, mipPixels);
		}
	}
}
