/*
 * Builds a forest variant that forwards to a delegate biome, with fewer trees and flowers than its
 * source. It hands decoration straight to its decorator, passing itself as the biome. It picks
 * surface blocks from the noise value d before the shared surface builder runs.
 */
package unnamed;

import java.util.Random;

public final class ForestGenerator extends ForwardingBiome
{
    private StringPairMessage generator;

    public ForestGenerator(int id, Biome delegate)
    {
        super(id, delegate);
        this.decorator.treeCount = 2;
        this.decorator.reedCount = 2;
        this.decorator.flowerCount = 5;
    }

    @Override
    public final void decorate(World world, Random random, int i, int j)
    {
        // Calls the decorator directly with this as the biome, rather than going through an
        // inherited decorate.
        this.decorator.decorate(world, random, this, i, j);
    }

    @Override
    public final void buildSurface(World world, Random random, Block[] blocks, byte[] bytes, int x, int z, double d)
    {
        // The three surface fields are reset on every call, so blocks chosen for a stony column
        // never carry over to the next column; for example d = 2.0 gives stone, d = 0 gives dirt
        // with meta 1, and d = -1 keeps grass over dirt.
        this.topBlock = Blocks.grass;
        this.fillerMeta = 0;
        this.surfaceBlock = Blocks.dirt;

        // Above 1.75 both layers use the deep block; from just above -0.5 up to 1.75 the top uses
        // the fill block with fillerMeta 1.
        if (d > 1.75D)
        {
            this.topBlock = Blocks.stone;
            this.surfaceBlock = Blocks.stone;
        }
        else if (d > -0.5D)
        {
            this.topBlock = Blocks.dirt;
            this.fillerMeta = 1;
        }

        this.buildSurfaceBlocks(random, blocks, bytes, x, z, d);
    }
}
