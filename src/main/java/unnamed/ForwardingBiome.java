package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Copies the wrapped biome's fields once at construction, so later changes to the delegate's
 * fields are not seen here, while terrain, colours and features keep following the delegate.
 */
public class ForwardingBiome extends Biome {
    public Biome delegate;
    private SetValueCommand cachedEntity;
    private BiomeProperty property;

    public ForwardingBiome(int id, Biome biome) {
        super(id);
        delegate = biome;
        setColor(biome.color, true);
        biomeName = biome.biomeName + LiteralStrings.literals[576];
        topBlock = biome.topBlock;
        fillerBlock = biome.fillerBlock;
        blockMeta = biome.blockMeta;
        rootHeight = biome.rootHeight;
        heightVariation = biome.heightVariation;
        temperature = biome.temperature;
        rainfall = biome.rainfall;
        waterColor = biome.waterColor;
        snowy = biome.snowy;
        rainy = biome.rainy;
        // The spawn lists are new lists, so adding or removing entries here leaves the delegate's
        // lists unchanged, though the entries themselves are shared.
        creatureSpawns = new ArrayList<>(biome.creatureSpawns);
        monsterSpawns = new ArrayList<>(biome.monsterSpawns);
        waterSpawns = new ArrayList<>(biome.waterSpawns);
        caveSpawns = new ArrayList<>(biome.caveSpawns);
        temperature = biome.temperature;
        rainfall = biome.rainfall;
        // These override the values copied above and make the terrain higher and rougher, for
        // example root 0.1 becomes 0.2 and variation 0.3 becomes 0.5.
        rootHeight = biome.rootHeight + 0.1F;
        heightVariation = biome.heightVariation + 0.2F;
    }

    @Override
    public final Class getBiomeClass() {
        return delegate.getBiomeClass();
    }

    @Override
    public final float getSpawnChance() {
        return delegate.getSpawnChance();
    }

    @Override
    public final int getGrassColor(int x, int y, int z) {
        return delegate.getGrassColor(x, y, z);
    }

    @Override
    public final int getFoliageColor(int x, int y, int z) {
        return delegate.getFoliageColor(x, y, z);
    }

    @Override
    public FeatureGenerator randomFeature(Random random) {
        return delegate.randomFeature(random);
    }

    @Override
    public final boolean isEqualTo(Biome other) {
        return delegate.isEqualTo(other);
    }

    @Override
    public void generateTerrain(World world, Random random, Block[] blocks, byte[] metadata, int i, int j, double d) {
        delegate.generateTerrain(world, random, blocks, metadata, i, j, d);
    }

    @Override
    public final GeneratorType getGeneratorType() {
        return delegate.getGeneratorType();
    }

    @Override
    public void decorate(World world, Random random, int i, int j) {
        // The delegate's decorator runs, but this biome is passed, so decoration sees this biome's
        // own fields.
        delegate.decorator
                .decorateChunk(world, random, this, i, j);
    }
}
