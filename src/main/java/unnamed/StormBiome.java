package unnamed;

import java.util.Random;

public final class StormBiome extends Biome
{
	private SplitRange stormEffect;
    
    public StormBiome(int paramBiomeGenConfig)
    {
        super(paramBiomeGenConfig);
        this.decorator.treeCount = 2;
        this.decorator.reedCount = 1;
        this.decorator.clusterCount = 1;
        this.decorator.extraCount = 8;
        this.decorator.heightCount = 10;
        this.decorator.lakeCount = 1;
        this.decorator.dropCount = 4;
        this.decorator.oreCount = 0;
        this.decorator.sandCount = 0;
        this.decorator.flowerCount = 5;
        this.foliageColor = 14745518;
        this.creatureSpawns.add(new TypedIndex(JumpingBlob.class, 1, 1, 1));
    }
    
    @Override
    public final int getBiomeColor(int x, int y, int z)
    {
    	// This noise is coarser than the one in buildSurface. Below -0.1 the grass takes the first
    	// color; otherwise it uses the same value the foliage color returns.
    	double v = detailNoise.sample((double) x * 0.0225D, (double) z * 0.0225D);
        if (v < -0.1D)
            return 5011004;
        else
            return 6975545;
    }

    @Override
    public final int getFoliageColorAt(int x, int y, int z)
    {
        return 6975545;
    }

    @Override
    public final String pickBlockName(Random past, int x, int y, int z)
    {
        return ChoiceSlotGroup.choiceNames[1];
    }

    @Override
    public final Feature getRandomTreeFeature(Random random)
    {
        return this.treeGenerator;
    }

    @Override
    public final void buildSurface(World world, Random random, Block[] blocks, byte[] metadata, int x, int z, double scale)
    {
    	double d2;
    	// Only columns where this finer noise is positive are changed, and the same value later
    	// decides whether snow is placed.
    	if ((d2 = detailNoise.sample((double) x * 0.25D, (double) z * 0.25D)) > 0.0D) {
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
                // The top block becomes water only when it sits at exactly level 62; any other
                // first non-air block ends the walk with nothing changed.
                if (y1 == 62 && blocks[offset] != Blocks.water) {
                    blocks[offset] = Blocks.water;
                    // A lily pad goes one entry higher in the same column, and only when the noise
                    // is between 0 and 0.12.
                    if (d2 < 0.12D)
                        blocks[offset + 1] = Blocks.waterlily;
                }
                break;
            }
        }
        // This runs for every column, whether or not the noise pass above changed anything.
        this.buildSurfaceBlocks(random, blocks, metadata, x, z, scale);
    }
}
