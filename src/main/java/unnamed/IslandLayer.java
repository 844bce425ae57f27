package unnamed;

/**
 * Turns a cell into land (1) at random when it and its four direct neighbours are all 0.
 */
public final class IslandLayer extends RandomSource
{
	private PoseData randomSource;
	private SerializedState serializedState;
	private BlockHolder blockHolder;
	private Actions actions;
	private BlockCache blockCache;

	public IslandLayer(long seed, RandomSource parentLayer)
	{
		super(seed);
		this.delegate = parentLayer;
	}

	@Override
	public final int[] expandQuad(final int x, final int z, final int donteScale, final int minimumScale)
	{
		// The parent is read with a one-cell border on every side so each output cell has all four
		// neighbours; a 4 by 3 request reads 6 by 5 from (x-1, z-1).
		final int edgeScaledWidth = donteScale + 2;
		final int edgeScaledHeight = minimumScale + 2;
		final int[] original = this.delegate.expandQuad(
			x - 1,
			z - 1,
			edgeScaledWidth,
			edgeScaledHeight);
		final int[] ints = IntArrayPool.borrowArray(donteScale * minimumScale);

		for (int scaledZ = 0; scaledZ < minimumScale; ++scaledZ)
		{
			for (int scaledX = 0; scaledX < donteScale; ++scaledX)
			{
				// Output cell (scaledX, scaledZ) sits at (scaledX+1, scaledZ+1) in original; these
				// read the cells above, right, left and below it.
				final int _11left = original[scaledX + 1 + (scaledZ + 1 - 1) * (edgeScaledWidth)];
				final int _10left = original[scaledX + 1 + 1 + (scaledZ + 1) * (edgeScaledWidth)];
				final int _12left = original[scaledX + 1 - 1 + (scaledZ + 1) * (edgeScaledWidth)];
				final int _21left = original[scaledX + 1 + (scaledZ + 1 + 1) * (edgeScaledWidth)];
				final int _11right = original[scaledX + 1 + (scaledZ + 1) * (edgeScaledWidth)];
				ints[scaledX + scaledZ * donteScale] = _11right;
				// Seeds from world position before the draw, so the same coordinates always decide
				// alike.
				this.mix((long)(scaledX + x), (long)(scaledZ + z));

				// Start a new island if the cell and all four of its neighbours are zero,
				// with a one-in-two chance
				if (_11right == 0
					&& _11left == 0
					&& _10left == 0
					&& _12left == 0
					&& _21left == 0
					&& this.nextInt(2) == 0)
				{
					ints[scaledX + scaledZ * donteScale] = 1;
				}
			}
		}

		return ints;
	}
}
