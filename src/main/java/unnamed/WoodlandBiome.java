/*
 * Defines a biome whose constructor flag turns on snow top blocks and extra decoration. When the
 * flag is set, decorate places three tree features and two sphere features at random spots, then
 * runs the parent's decoration. createVariant builds a flagged copy with the id raised by 128 and
 * changed climate and height values.
 */
package unnamed;

import java.util.Random;

public final class WoodlandBiome extends Biome
{
    private boolean generateExtras;
    private MaterialDefaults heightSampler;
    private TreeFeature primaryGenerator;
    private SphereFeature fillerGenerator;
    private SphereFeature secondaryGenerator;
    private SurfaceBuilder surfaceRule;
    
    public WoodlandBiome(final int biomeId, final boolean inflate) {
        super(biomeId);
        this.primaryGenerator = new TreeFeature();
        this.secondaryGenerator = new SphereFeature(4);
        this.generateExtras = inflate;
        if (this.generateExtras) {
            this.topBlock = Blocks.snow;
        }
        // Clears the ambient spawn list taken over from the parent.
        this.ambientSpawns.clear();
    }
    
    @Override
    public final Biome createVariant() {
        Biome result = new WoodlandBiome(this.id + 128, true).setColors(13828095, true);
        final String origName = this.name;
        final String text = origName + StringTable.values[990];
        final Biome biome = result;
        result.name = text;
        biome.disallowSpawn = true;
        (result = result.setTemperatureAndHumidity(0.0f, 0.5f).setRange(new HeightRange(this.heightBase + 0.1f, this.heightScale + 0.1f))).heightBase = this.heightBase + 0.3f;
        result.heightScale = this.heightScale + 0.4f;
        return result;
    }
    
    @Override
    public final void decorate(final World world, final Random rand, final int chunkX, final int chunkZ) {
        if (this.generateExtras) {
            for (int i = 0; i < 3; ++i) {
                // nextInt(16) plus 8 puts each spot 8 to 23 blocks past the chunk origin. y comes
                // from world.getHeightValue for that column.
                final int x = chunkX + rand.nextInt(16) + 8;
                final int z = chunkZ + rand.nextInt(16) + 8;
                this.primaryGenerator.generate(world, rand, x, world.getHeightValue(x, z), z);
            }
            for (int i = 0; i < 2; ++i) {
                final int x = chunkX + rand.nextInt(16) + 8;
                final int z = chunkZ + rand.nextInt(16) + 8;
                this.secondaryGenerator.generate(world, rand, x, world.getHeightValue(x, z), z);
            }
        }
        super.decorate(world, rand, chunkX, chunkZ);
    }
    
    @Override
    public final Feature getRandomTreeFeature(final Random rand) {
        // Ignores rand and returns a new SmallTreeFeature built with false on every call.
        return new SmallTreeFeature(false);
    }
}
