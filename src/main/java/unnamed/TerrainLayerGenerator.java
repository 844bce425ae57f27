/*
 * Turns the parent layer's grid into ids, leaving non-positive cells at zero.
 */
package unnamed;

public final class TerrainLayerGenerator extends RandomSource {

	private Angles worldObj;
	private ResourceEntry2 villageSpawnBiome;
	private TimerUnit spawnerNPCs;
	private NoiseSampler noiseGen2;
	private LayerSource worldGenerator;

	public TerrainLayerGenerator(long seed, RandomSource parent) {
		super(seed);
		delegate = parent;
	}

	@Override
	public final int[] expandQuad(int x, int y, int width, int height) {
		int[] parentValues = delegate.expandQuad(x, y, width, height);
		// The grid is row-major: cell (dx, dy) sits at dx + dy * width, the same layout used to
		// read parentValues.
		int[] result = IntArrayPool.borrowArray(width * height);

		for(int dy = 0; dy < height; ++dy) {
			for(int dx = 0; dx < width; ++dx) {
				// mix takes the cell's absolute coordinates, not its offset within the rectangle,
				// before each nextInt draw.
				mix((long)(dx + x), (long)(dy + y));
				// Cells with a positive parent value get a random id of at least 2
				result[dx + dy * width] = parentValues[dx + dy * width] > 0 ? nextInt(299999) + 2 : 0;
			}
		}

		return result;
	}
}
