package unnamed;

import java.util.Random;

public final class ForestBiome extends Biome
{
    private static TreeFeature sharedDecorator = new TreeFeature(false);

    public ForestBiome(int i)
    {
        super(i);
        this.spawnEntries.add(new TypedIndex(Tint.class, 1, 2, 6));
        this.decoratorConfig.firstCount = 1;
        this.decoratorConfig.secondCount = 4;
        this.decoratorConfig.thirdCount = 20;
    }

    @Override
    public final Feature pickDecorator(Random random)
    {
        // nextInt(5) is 0 one time in five, so the shared decorator is picked about 80% of the
        // time.
        return random.nextInt(5) > 0 ? sharedDecorator : this.defaultDecorator;
    }

    @Override
    public final void decorate(World world, Random random, int i, int j)
    {
        SpreadOreFeature worldGenerator = ForestBiome.oreFeature;
        // The ore feature is static and shared, so this metadata stays set for any later user.
        ForestBiome.oreFeature.metadata = 2;

        for (int i1 = 0; i1 < 7; ++i1)
        {
            // Offsets fall in 8..23 from the chunk origin.
            int l = i + random.nextInt(16) + 8;
            int k = j + random.nextInt(16) + 8;
            // The range is 0 up to the surface height plus 31, and it needs a height above -32 so
            // the bound stays positive.
            int h = random.nextInt(world.getHeightValue(l, k) + 32);
            worldGenerator.generate(world, random, l, h, k);
        }

        super.decorate(world, random, i, j);
    }

    @Override
    public final Biome buildBiome()
    {
        ForestGenerator biome;
        (biome = new ForestGenerator(this.baseId + 128, this)).temperature = (this.temperature + 1.0F) * 0.5F;
        biome.hudVisibleSetting = this.hudVisibleSetting * 0.5F + 0.3F;
        biome.aggressive = this.aggressive * 0.5F + 1.2F;
        return biome;
    }
}
