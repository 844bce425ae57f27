/*
 * A biome whose variant number (1 or 2 versus any other value) switches surface blocks, tree
 * choice, decoration counts and extra blob decoration. The constructor fixes the variant and
 * decorator counts. On every call, buildSurface, getRandomTreeFeature and decorate read the
 * variant and use the tree and blob features held in static fields, which the static initializer
 * builds once. createVariant derives a variant-2 biome only from the biome whose id matches
 * Biome.biome32.
 */
package unnamed;

import java.util.Random;

public final class ForestBiome2 extends Biome
{
    /**
     * Set once in the constructor; values 1 and 2 take the denser, dirt-surfaced path in every
     * override, and any other value takes the plain one.
     */
    private int variant;
    private static TreeFeature2 defaultBiomeHolder;
    private XmlConstants featureState;
    private static TallTreeFeature largeBiomeType;
    private static TallTreeFeature normalBiomeType;
    private static SmallTreeFeature smallBiomeHolder;
    private static BlobFeature forestFeature;
    
    @Override
    public final void buildSurface(final World world, final Random random, final Block[] blocks, final byte[] array, final int n, final int n2, final double arc) {
        // Only variants 1 and 2 reset the surface fields here; other variants keep whatever top
        // and filler values the fields already hold.
        if (this.variant == 1 || this.variant == 2) {
            this.topBlock = Blocks.grass;
            this.fillerMeta = 0;
            this.surfaceBlock = Blocks.dirt;
            // Thresholds are checked from the highest down: arc 2.0 gives dirt with meta 1, arc
            // 0.0 gives dirt with meta 2, and arc -1.0 keeps grass.
            if (arc > 1.75) {
                this.topBlock = Blocks.dirt;
                this.fillerMeta = 1;
            }
            else if (arc > -0.95) {
                this.topBlock = Blocks.dirt;
                this.fillerMeta = 2;
            }
        }
        this.buildSurfaceBlocks(random, blocks, array, n, n2, arc);
    }
    
    @Override
    public final Feature getRandomTreeFeature(final Random random) {
        // For variants 1 and 2, one call in three picks a tall tree: variant 2 always gets the
        // large form, variant 1 only on a 1-in-13 roll. Otherwise one call in three gets the
        // default tree and two in three the small tree.
        if ((this.variant == 1 || this.variant == 2) && random.nextInt(3) == 0) {
            return (this.variant == 2 || random.nextInt(13) == 0) ? ForestBiome2.largeBiomeType : ForestBiome2.normalBiomeType;
        }
        return (random.nextInt(3) == 0) ? ForestBiome2.defaultBiomeHolder : ForestBiome2.smallBiomeHolder;
    }
    
    public ForestBiome2(final int id, final int variant) {
        super(id);
        this.variant = variant;
        this.ambientSpawns.add(new TypedIndex(TamableDog.class, 8, 4, 4));
        this.decorator.treeCount = 10;
        // Variants 1 and 2 get more flowers and extras plus one cluster; other variants leave the
        // decorator's cluster count untouched.
        if (variant == 1 || variant == 2) {
            this.decorator.flowerCount = 7;
            this.decorator.clusterCount = 1;
            this.decorator.extraCount = 3;
        }
        else {
            this.decorator.flowerCount = 1;
            this.decorator.extraCount = 1;
        }
    }
    
    @Override
    public final void decorate(final World world, final Random random, final int n, final int n2) {
        if (this.variant == 1 || this.variant == 2) {
            // Places zero to two blobs, each on the surface height of a random column offset 8 to
            // 23 blocks from n and n2.
            final int count = random.nextInt(3);
            for (int i = 0; i < count; ++i) {
                final int n3 = n + random.nextInt(16) + 8;
                final int n4 = n2 + random.nextInt(16) + 8;
                final int heightValue = world.getHeightValue(n3, n4);
                ForestBiome2.forestFeature.generate(world, random, n3, heightValue, n4);
            }
        }
        // The metadata is written on the static feature before the loop, so all seven placements
        // below use 3 whatever value the field held before.
        ForestBiome2.spreadOreFeature.metadata = 3;
        for (int j = 0; j < 7; ++j) {
            final int n5 = n + random.nextInt(16) + 8;
            final int n6 = n2 + random.nextInt(16) + 8;
            final int heightValue2 = world.getHeightValue(n5, n6);
            // The height is drawn from 0 up to 31 blocks above the surface; a surface of 64 gives
            // a y in 0..95.
            ForestBiome2.spreadOreFeature.generate(world, random, n5, random.nextInt(heightValue2 + 32), n6);
        }
        // Base decoration runs last, after both extra passes.
        super.decorate(world, random, n, n2);
    }
    
    @Override
    public final WorldGenerator createWaterFeature(final Random random) {
        // Four calls in five yield tall grass with meta 2, and the rest yield meta 1.
        return (random.nextInt(5) > 0) ? new ClusterGenerator2(Blocks.tallGrass, 2) : new ClusterGenerator2(Blocks.tallGrass, 1);
    }
    
    @Override
    public final Biome createVariant() {
        // Only the mega taiga gets this variant: id + 128 with variant 2, so large tall trees
        // and the dirt surfaces apply.
        if (this.id == Biome.biome32.id) {
            // The name, tint, temperature and humidity are set on the new instance, and it copies
            // this biome's height base and scale; the three local names all refer to that one
            // object.
            final Biome forestBiome2 = new ForestBiome2(this.id + 128, 2).setColors(5858897, true);
            final Biome forestBiome3 = forestBiome2;
            final Biome name = forestBiome3;
            forestBiome3.name = StringTable3.strings[250];
            name.tintColor = 5159473;
            return forestBiome2.setTemperatureAndHumidity(0.25f, 0.8f).setRange(new HeightRange(this.heightBase, this.heightScale));
        }
        // Every other id falls back to the base behaviour.
        return super.createVariant();
    }
    
    static {
        // Built once when the class loads and shared by every instance; the normal and large tall
        // trees differ only in the second constructor flag.
        ForestBiome2.defaultBiomeHolder = new TreeFeature2();
        ForestBiome2.normalBiomeType = new TallTreeFeature(false, false);
        ForestBiome2.largeBiomeType = new TallTreeFeature(false, true);
        ForestBiome2.smallBiomeHolder = new SmallTreeFeature(false);
        ForestBiome2.forestFeature = new BlobFeature(Blocks.mossyCobblestone, 0);
    }
}
