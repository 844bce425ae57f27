/*
 * Configures a forest-like biome with horse ambient spawns and set decorator counts, and chooses a
 * tree feature per call. Decoration scatters seven spread-ore placements in the chunk before the
 * base pass runs. The biome can also build a ForestGenerator variant whose climate and height
 * values are derived from its own.
 */
package unnamed;

import java.util.Random;

public final class ForestBiome extends Biome
{
    private static AcaciaTreeFeature sharedDecorator = new AcaciaTreeFeature(false);

    public ForestBiome(int i)
    {
        super(i);
        this.ambientSpawns.add(new TypedIndex(HorseEntity.class, 1, 2, 6));
        this.decorator.treeCount = 1;
        this.decorator.reedCount = 4;
        this.decorator.flowerCount = 20;
    }

    @Override
    public final Feature getRandomTreeFeature(Random random)
    {
        // nextInt(5) gives 0..4, so four draws in five return the shared acacia feature and only a
        // draw of 0 returns toggleState.
        return random.nextInt(5) > 0 ? sharedDecorator : this.toggleState;
    }

    @Override
    public final void decorate(World world, Random random, int i, int j)
    {
        SpreadOreFeature worldGenerator = ForestBiome.spreadOreFeature;
        // The feature is a static shared by other users, so its metadata must be set here each
        // time, before any generate call in the loop.
        ForestBiome.spreadOreFeature.metadata = 2;

        for (int i1 = 0; i1 < 7; ++i1)
        {
            int l = i + random.nextInt(16) + 8;
            int k = j + random.nextInt(16) + 8;
            // The height is uniform in 0 up to the column height plus 31, so placements can land
            // above the surface.
            int h = random.nextInt(world.getHeightValue(l, k) + 32);
            worldGenerator.generate(world, random, l, h, k);
        }

        super.decorate(world, random, i, j);
    }

    @Override
    public final Biome createVariant()
    {
        // The variant id is offset by 128, and values are blended toward fixed points; for example
        // temperature 0.6 gives (0.6 + 1) * 0.5 = 0.8.
        ForestGenerator biome;
        (biome = new ForestGenerator(this.id + 128, this)).temperature = (this.temperature + 1.0F) * 0.5F;
        biome.heightBase = this.heightBase * 0.5F + 0.3F;
        biome.heightScale = this.heightScale * 0.5F + 1.2F;
        return biome;
    }
}
