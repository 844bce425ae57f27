package unnamed;

import java.util.Random;

public final class ForestGenerator extends ForwardingBiome
{
    private StringPairMessage generator;

    public ForestGenerator(int id, Biome delegate)
    {
        super(id, delegate);
        this.decoratorConfig.firstCount = 2;
        this.decoratorConfig.secondCount = 2;
        this.decoratorConfig.thirdCount = 5;
    }

    @Override
    public final void decorate(World world, Random random, int i, int j)
    {
        this.decoratorConfig.decorate(world, random, this, i, j);
    }

    /**
     * These fields are reset on every call so a previous column's choice never carries over.
     */
    @Override
    public final void buildSurface(World world, Random random, Block[] blocks, byte[] bytes, int x, int z, double d)
    {
        this.green = Blocks.surfaceTop;
        this.stackedSetting = 0;
        this.fillerBlock = Blocks.surfaceFill;

        // Above 1.75 both layers use the deep block; from just above -0.5 up to 1.75 the top uses
        // the fill block with stackedSetting 1.
        if (d > 1.75D)
        {
            this.green = Blocks.surfaceDeep;
            this.fillerBlock = Blocks.surfaceDeep;
        }
        else if (d > -0.5D)
        {
            this.green = Blocks.surfaceFill;
            this.stackedSetting = 1;
        }

        // The overload then builds the column from the fields set above.
        this.buildSurface(random, blocks, bytes, x, z, d);
    }
}
