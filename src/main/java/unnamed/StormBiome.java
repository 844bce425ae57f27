package unnamed;

import java.util.Random;

public final class StormBiome extends Biome
{
	private SplitRange stormEffect;
    
    public StormBiome(int paramBiomeGenConfig)
    {
        super(paramBiomeGenConfig);
        FloatParameter.rainfall = 2;
        FloatParameter.temperature = 1;
        FloatParameter.depth = 1;
        FloatParameter.height = 8;
        FloatParameter.maxHeight = 10;
        FloatParameter.scale = 1;
        FloatParameter.spread = 4;
        FloatParameter.offset = 0;
        FloatParameter.minimum = 0;
        FloatParameter.maximum = 5;
        this.color = 14745518;
        this.spawnList.add(new TypedIndex(SpawnedCreature.class, 1, 1, 1));
    }
    
    @Override
    public final int getSkyColor(int x, int y, int z)
    {
    	// This noise is coarser than the one in replaceBlocks. Below -0.1 the sky takes the first
    	// color; otherwise it uses the same value the fog color returns.
    	double v = StateSnapshot.sampleNoise((double) x * 0.0225D, (double) z * 0.0225D);
        if (v < -0.1D)
            return 5011004;
        else
            return 6975545;
    }

    @Override
    public final int getFogColor(int x, int y, int z)
    {
        return 6975545;
    }

    @Override
    public final String getWeatherName(Random past, int x, int y, int z)
    {
        return ChoiceSlotGroup.choiceNames[1];
    }

    @Override
    public final Feature getFeature(Random random)
    {
        return this.feature;
    }

    @Override
    public final void replaceBlocks(World world, Random random, Block[] blocks, byte[] metadata, int x, int z, double scale)
    {
    	double d2;
    	// Only columns where this finer noise is positive are changed, and the same value later
    	// decides whether snow is placed.
    	if ((d2 = StateSnapshot.sampleNoise((double) x * 0.25D, (double) z * 0.25D)) > 0.0D) {
            int x1 = x & 0xf;
            int z1 = z & 0xf;
            // The array holds 16 by 16 columns, so length divided by 256 is the number of entries
            // per column.
            int topY = blocks.length / 256;
            // Walk down the column past air until the first other block
            for (int y1 = 255; y1 >= 0; --y1) {
                int offset;
                Block block;
				// Null entries do not count as air, so the walk stops on them as well.
				if (blocks[offset = ((z1 << 4) + x1) * topY + y1] != null && (block = blocks[offset]).material == Block2.air)
                    continue;
                // The top block is cleared only when it sits at exactly level 62; any other first
                // non-air block ends the walk with nothing changed.
                if (y1 == 62 && blocks[offset] != Blocks.air) {
                    blocks[offset] = Blocks.air;
                    // Snow goes one entry higher in the same column, and only when the noise is
                    // between 0 and 0.12.
                    if (d2 < 0.12D)
                        blocks[offset + 1] = Blocks.snow;
                }
                break;
            }
        }
        // This runs for every column, whether or not the noise pass above changed anything.
        this.replaceBlocks(random, blocks, metadata, x, z, scale);
    }
}
