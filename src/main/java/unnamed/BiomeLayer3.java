/*
 * Turns a grid of zone codes from a delegate layer into biome ids. expandQuad asks the delegate
 * for the same rectangle and then, cell by cell, calls mix with the cell's absolute coordinates
 * before any nextInt draw. It then splits off the weight bits and maps codes 1 to 4 to either a
 * fixed biome or a pick from a per-code table. The constructor fills those tables.
 */
package unnamed;

public final class BiomeLayer3 extends RandomSource {

	
	public BiomeLayer3(long seed, RandomSource delegate, TextFormat format) {
		super(seed);
		coldBiomes = (new Biome[] {
				           Biome.biome4, Biome.biome29, Biome.biome3, Biome.biome1, Biome.biome27, Biome.biome6
		           });
		variantBiomes = (new Biome[] {
				           Biome.biome4, Biome.biome3, Biome.biome5, Biome.biome1
		           });
		fallbackBiomes = (new Biome[] {
				          Biome.biome12, Biome.biome12, Biome.biome12, Biome.biome30
		          });
		this.delegate = delegate;

		// Only formatEight replaces the temperate table; every other format keeps the one set
		// where the field is declared.
		if (format == TextFormat.formatEight)
			temperateBiomes = (new Biome[] {
					          Biome.biome2, Biome.biome4, Biome.biome3, Biome.biome6, Biome.biome1, Biome.biome5
			          });
	}

	@Override
	public final int[] expandQuad(int x, int y, int width, int height) {
		int[] sourceValues = delegate.expandQuad(x, y, width, height);
		// The result array comes from IntArrayPool and is indexed row-major as col + row * width,
		// the same layout as sourceValues.
		int[] result = IntArrayPool.borrowArray(width * height);

		for (int row = 0; row < height; ++row) {

			for (int col = 0; col < width; ++col) {
				mix(col + x, row + y);
				int raw;
				// bits 8-11 carry a weight, the remaining bits the zone value
				int weight = ((raw = sourceValues[col + row * width]) & 0xf00) >> 8;
				int value;

				// The value has bits 8-11 cleared, so a raw 0x102 gives weight 1 and value 2,
				// which leads to biome21.
				if (isPlainValue(value = raw & ~0xf00)) {
					result[col + row * width] = value;
				} else if (value == Biome.biome14.id)
					result[col + row * width] = value;
				else if (value == 1)
				{
					// A nonzero weight on code 1 yields biome39 when nextInt(3) is 0, so one draw
					// in three, and biome38 otherwise.
					if (weight > 0)
					{
						if (nextInt(3) == 0)
						{
							result[col + row * width] = Biome.biome39.id;
						}
						else
						{
							result[col + row * width] = Biome.biome38.id;
						}
					}
					else
					{
						result[col + row * width] = temperateBiomes[nextInt(temperateBiomes.length)].id;
					}
				}
				else if (value == 2)
				{
					if (weight > 0)
					{
						result[col + row * width] = Biome.biome21.id;
					}
					else
					{
						result[col + row * width] = coldBiomes[nextInt(coldBiomes.length)].id;
					}
				}
				else if (value == 3)
				{
					if (weight > 0)
					{
						result[col + row * width] = Biome.biome32.id;
					}
					else
					{
						result[col + row * width] = variantBiomes[nextInt(variantBiomes.length)].id;
					}
				}
				else if (value == 4)
				{
					// Code 4 ignores the weight, and three of its four slots are biome12.
					result[col + row * width] = fallbackBiomes[nextInt(fallbackBiomes.length)].id;
				}
				else
				{
					// Any code not handled above becomes biome14.
					result[col + row * width] = Biome.biome14.id;
				}
			}
		}

		return result;
	}

	private Biome[] coldBiomes;
	private Biome[] variantBiomes;
	private Biome[] fallbackBiomes;
	/**
	 * Repeated entries weight the pick: biome2 fills three of six slots and biome35 fills two.
	 */
	private Biome[] temperateBiomes = new Biome[] {Biome.biome2, Biome.biome2, Biome.biome2, Biome.biome35, Biome.biome35, Biome.biome1};
	private FloatKeyHeap random;
}
