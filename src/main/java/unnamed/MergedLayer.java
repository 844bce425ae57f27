package unnamed;

public final class MergedLayer extends IntLayer
{
	private IntLayer secondLayer;
	private IntLayer baseLayer;
	private BlockStateHolder random;

	@Override
	public final void setSeed(long seed)
	{
		this.baseLayer.setSeed(seed);
		this.secondLayer.setSeed(seed);
		super.setSeed(seed);
	}

	@Override
	public final int[] generateInts(int x,int y,int width,int height)
	{
		int baseValues[] = this.baseLayer.generateInts(x,y,width,height);
		int secondValues[] = this.secondLayer.generateInts(x,y,width,height);
		// The pooled array holds width*height entries, e.g. 16 for a 4x4 area.
		int result[] = IntArrayPool.borrowArray(width * height);

		for(int index = 0; index < width * height; ++index)
		{
			// Ocean and deep ocean from the base layer always pass through unchanged.
			if(baseValues[index] != Biome.ocean.id && baseValues[index] != Biome.deepOcean.id)
			{
				// Land is overridden only where the second layer reads mushroomIsland. Its value
				// is masked to the low 8 bits.
				if(secondValues[index] == Biome.mushroomIsland.id)
				{
					if(baseValues[index] == Biome.mushroomIsland2.id)
					{
						result[index] = Biome.mushroomIslandShore.id;
					}
					else if(baseValues[index] != Biome.icePlains.id && baseValues[index] != Biome.iceMountains.id)
					{
						result[index] = secondValues[index] & 255;
					}
					else
					{
						result[index] = Biome.iceMountains.id;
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

	public MergedLayer(long seed,IntLayer layer1,IntLayer layer2)
	{
		super(seed);
		this.baseLayer = layer1;
		this.secondLayer = layer2;
	}
}
