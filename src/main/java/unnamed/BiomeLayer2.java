/*
 * Passes the delegate's biome grid through cell by cell, except that a cell holding biome1's id
 * may get that id plus 128 instead, after a roll made once the cell's world coordinates are mixed
 * in.
 */
package unnamed;

public final class BiomeLayer2 extends RandomSource {
	private BiomeSource sourceLayer;
	private NoiseSource noiseSource;
	private Tint cellLayer;
	private Sampler sampler;

	public BiomeLayer2(long par2, RandomSource par4GenLayer) {
		super(par2);
		this.delegate = par4GenLayer;
	}

	@Override
	public final int[] expandQuad(int par1, int par2, int par3, int par4) {
		// Asks for a grid one cell wider on each side, so input (j1+1, i1+1) is the same world
		// cell as output (j1, i1); e.g. a 4x4 request reads a 6x6 input.
		int[] ai = this.delegate.expandQuad(par1 - 1, par2 - 1, par3 + 2, par4 + 2);
		int[] aint1 = IntArrayPool.borrowArray(par3 * par4);

		for (int i1 = 0; i1 < par4; ++i1) {
			for (int j1 = 0; j1 < par3; ++j1) {
				this.mix((long) (j1 + par1), (long) (i1 + par2));
				int k1 = ai[j1 + 1 + (i1 + 1) * (par3 + 2)];

				// one cell in 57 shifts the ocean id by 128
				if (this.nextInt(57) == 0) {
					if (k1 == Biome.biome1.id) {
						aint1[j1 + i1 * par3] = Biome.biome1.id + 128;
					} else {
						aint1[j1 + i1 * par3] = k1;
					}
				} else {
					aint1[j1 + i1 * par3] = k1;
				}
			}
		}

		return aint1;
	}
}
