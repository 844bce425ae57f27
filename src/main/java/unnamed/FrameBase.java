/*
 * Doubles the resolution of a grid of int values produced by a wrapped source. It asks the
 * delegate for a half-size area with a two-cell margin and fills each 2x2 output block from four
 * neighbouring source values. It then crops the result to the requested rectangle. wrapChain
 * stacks several such layers over one source.
 */
package unnamed;

public class FrameBase extends RandomSource
{
	public FrameBase(long seed, RandomSource delegate)
	{
		super(seed);
		this.delegate = delegate;
	}

	public static RandomSource wrapChain(long seed, RandomSource source, int depth)
	{
		RandomSource result = source;

		// Each pass wraps the previous result, so the last layer created, seeded 1000 + depth - 1,
		// is outermost.
		for (int i = 0; i < depth; ++i)
			result = new FrameBase(1000L + i, result);

		return result;
	}

	@Override
	public final int[] expandQuad(int x, int y, int width, int height)
	{
		int hx = x >> 1;
		int hy = y >> 1;
		int halfWidth = (width >> 1) + 2;
		int halfHeight = (height >> 1) + 2;

		int[] values = delegate.expandQuad(hx, hy, halfWidth, halfHeight);

		// For a requested width of 4, halfWidth is 4, so three source cells expand to an
		// expandedWidth of 6.
		int expandedWidth = ((halfWidth - 1) << 1);
		int[] expanded = IntArrayPool.borrowArray(expandedWidth * ((halfHeight - 1) << 1));

		for (int yy = 0; yy < halfHeight - 1; ++yy)
		{
			int out = (yy << 1) * expandedWidth;
			int a = values[0 + yy * halfWidth];
			int b = values[0 + (yy + 1) * halfWidth];

			for (int xx = 0; xx < halfWidth - 1; ++xx)
			{
				// Seeds the choices below from doubled world coordinates, so each block's result
				// depends on its position and not on the request.
				mix((long) ((xx + hx) << 1), (long) ((yy + hy) << 1));

				int c = values[xx + 1 + yy * halfWidth];
				int d = values[xx + 1 + (yy + 1) * halfWidth];

				expanded[out] = a;
				expanded[out + expandedWidth] = pick(new int[] { a, b });
				++out;

				expanded[out] = pick(new int[] { a, c });
				// The top-left cell copies a, the two edge cells choose between neighbours, and
				// the diagonal cell takes majority over all four.
				expanded[out + expandedWidth] = majority(a, c, b, d);
				++out;

				a = c;
				b = d;
			}
		}

		int[] result = IntArrayPool.borrowArray(width * height);

		// An odd x or y shifts the crop by one cell, because the halving above rounded the start
		// down.
		for (int yy = 0; yy < height; ++yy)
			System.arraycopy(expanded, ((yy + (y & 1)) * expandedWidth) + (x & 1), result, yy * width, width);

		return result;
	}
}
