/*
 * Biome variant that starts as a copy of another biome and forwards most behavior to it. The
 * constructor copies color, blocks, climate and spawn lists, appends a table suffix to the name,
 * then raises the height base and scale. Color, tree, surface, kind and category queries all
 * return the delegate's answers. Decoration is the exception: it runs the delegate's decorator but
 * hands it this biome.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public class ForwardingBiome extends Biome {
    /**
     * The biome each overridden method below forwards to; assigned in the constructor.
     */
    public Biome delegate;
    private SetValueCommand cachedEntity;
    private BiomeProperty property;

    public ForwardingBiome(int id, Biome biome) {
        super(id);
        delegate = biome;
        setColors(biome.color, true);
        name = biome.name + LiteralStrings.literals[576];
        topBlock = biome.topBlock;
        surfaceBlock = biome.surfaceBlock;
        fillerMeta = biome.fillerMeta;
        heightBase = biome.heightBase;
        heightScale = biome.heightScale;
        temperature = biome.temperature;
        humidity = biome.humidity;
        foliageColor = biome.foliageColor;
        disallowSpawn = biome.disallowSpawn;
        hasRain = biome.hasRain;
        // Each spawn list is copied into a new ArrayList, so adding or removing entries here
        // leaves the delegate's lists unchanged, though both lists hold the same entry objects.
        creatureSpawns = new ArrayList<>(biome.creatureSpawns);
        ambientSpawns = new ArrayList<>(biome.ambientSpawns);
        waterSpawns = new ArrayList<>(biome.waterSpawns);
        miscSpawns = new ArrayList<>(biome.miscSpawns);
        temperature = biome.temperature;
        humidity = biome.humidity;
        // Replaces the plain copies made above; for example a base of 0.1 and scale of 0.3 become
        // 0.2 and 0.5.
        heightBase = biome.heightBase + 0.1F;
        heightScale = biome.heightScale + 0.2F;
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
    public final int getBiomeColor(int x, int y, int z) {
        return delegate.getBiomeColor(x, y, z);
    }

    @Override
    public final int getFoliageColorAt(int x, int y, int z) {
        return delegate.getFoliageColorAt(x, y, z);
    }

    @Override
    public Feature getRandomTreeFeature(Random random) {
        return delegate.getRandomTreeFeature(random);
    }

    @Override
    public final boolean isSameKind(Biome other) {
        return delegate.isSameKind(other);
    }

    @Override
    public void buildSurface(World world, Random random, Block[] blocks, byte[] metadata, int i, int j, double d) {
        delegate.buildSurface(world, random, blocks, metadata, i, j, d);
    }

    @Override
    public final GeneratorType getTemperatureCategory() {
        return delegate.getTemperatureCategory();
    }

    @Override
    public void decorate(World world, Random random, int i, int j) {
        // The decorator gets this variant, not the delegate, as its biome argument.
        delegate.decorator
                .decorate(world, random, this, i, j);
    }
}
