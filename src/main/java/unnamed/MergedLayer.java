/*
 * Merges two generator layers cell by cell over the same area. Cells whose base value is the
 * biome0 or biome24 ID keep the base value. On other cells, the base value also stays unless the
 * second layer reads the biome7 ID; then biome12 becomes biome11, biome14 and biome15 become
 * biome15, and anything else takes the masked second-layer value. setSeed reseeds both inner
 * layers with the same seed as this one.
 */
package unnamed;

public final class MergedLayer extends RandomSource
{
	private RandomSource secondLayer;
	private RandomSource baseLayer;
	private BlockStateHolder random;

	@Override
	public final void setSeed(long seed)
	{
		this.baseLayer.setSeed(seed);
		this.secondLayer.setSeed(seed);
		// The wrapped layers are reseeded first and this layer's own seed last, so all three share
		// one seed.
		super.setSeed(seed);
	}

	@Override
	public final int[] expandQuad(int x,int y,int width,int height)
	{
		int baseValues[] = this.baseLayer.expandQuad(x,y,width,height);
		int secondValues[] = this.secondLayer.expandQuad(x,y,width,height);
		// Every cell below is written, so the borrowed array's earlier contents do not matter.
		int result[] = IntArrayPool.borrowArray(width * height);

		for(int index = 0; index < width * height; ++index)
		{
			// biome0 and biome24 cells are copied straight through, whatever the second layer
			// holds.
			if(baseValues[index] != Biome.biome0.id && baseValues[index] != Biome.biome24.id)
			{
				// Land is overridden only where the second layer reads the river. Its value
				// is masked to the low 8 bits.
				if(secondValues[index] == Biome.biome7.id)
				{
					// For example, a biome12 base cell where the second layer is biome7 becomes
					// biome11.
					if(baseValues[index] == Biome.biome12.id)
					{
						result[index] = Biome.biome11.id;
					}
					else if(baseValues[index] != Biome.biome14.id && baseValues[index] != Biome.biome15.id)
					{
						result[index] = secondValues[index] & 255;
					}
					else
					{
						result[index] = Biome.biome15.id;
					}
				}
				else
				{
					result[index] = baseValues[index];
				}
			}
			else
			{
				result[index] = baseValues[index];
			}
		}

		return result;
	}

	public MergedLayer(long seed,RandomSource layer1,RandomSource layer2)
	{
		super(seed);
		this.baseLayer = layer1;
		this.secondLayer = layer2;
	}
}
