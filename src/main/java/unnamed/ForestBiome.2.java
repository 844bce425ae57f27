package unnamed;

import java.util.Random;

public final class ForestBiome extends Biome {
    private int varietyNormal;
    private int variety;
    private int varietyDense;
    private TreeFeature treeFeature;
    private ShaderPass shaderPass;
    private WorldGenerator2 generator;
    private int varietyAlternate;

    @Override
    public final Biome createMutant() {
        ForestBiome mutant;
        (mutant = new ForestBiome(this.id + 128, false)).variety = this.varietyDense;
        mutant.setProperties(this.baseId, true);
        mutant.name = this.name + CommonStrings.strings[576];
        mutant.setClimate(new NbtCompound(this.temperature, this.rainfall));
        mutant.setColors(this.colorMultiplier, this.grassColor);
        return mutant;
    }

    public ForestBiome(int id, boolean alternate) {
        super(id);
        this.generator = new ClusterGenerator(Blocks.flowerBlock, 8);
        this.treeFeature = new TreeFeature(false);
        this.varietyNormal = 0;
        this.varietyAlternate = 1;
        this.varietyDense = 2;
        this.variety = 0;
        // Only the alternate form raises decorator density to 3.
        if (alternate) {
            this.decorator.density = 3;
            this.variety = this.varietyAlternate;
        }
    }

    @Override
    public final Feature getRandomFeature(Random random) {
        // nextInt(3) > 0 picks the tree feature two times in three.
        return random.nextInt(3) > 0 ? this.treeFeature : super.getRandomFeature(random);
    }

    @Override
    public final void decorate(World world, Random random, int chunkX, int chunkZ) {
        super.decorate(world, random, chunkX, chunkZ);
        // 3 to 8 tries at y 4 to 31; only stone is replaced.
        int count = 3 + random.nextInt(6);

        int i;
        int x;
        int y;
        for(i = 0; i < count; ++i) {
            x = chunkX + random.nextInt(16);
            y = random.nextInt(28) + 4;
            int z = chunkZ + random.nextInt(16);
            if (world.getBlockState(x, y, z) == Blocks.stone) {
                world.setBlockWithFlags(x, y, z, Blocks.flower, 0, 2);
            }
        }

        for(i = 0; i < 7; ++i) {
            x = chunkX + random.nextInt(16);
            y = random.nextInt(64);
            int z = chunkZ + random.nextInt(16);
            this.generator.generate(world, random, x, y, z);
        }

    }

    @Override
    public final void buildTerrain(World world, Random random, Block[] blocks, byte[] metadata, int x, int z, double noise) {
        // Top and filler are reset on every call, since earlier columns may have changed these
        // shared fields.
        this.topBlock = Blocks.grass;
        this.terrainDepth = 0;
        this.fillerBlock = Blocks.dirt;
        if ((noise < -1.0D || noise > 2.0D) && this.variety == this.varietyDense) {
            this.topBlock = Blocks.podzol;
            this.fillerBlock = Blocks.podzol;
        } else if (noise > 1.0D && this.variety != this.varietyAlternate) {
            this.topBlock = Blocks.stone;
            this.fillerBlock = Blocks.stone;
        }

        this.generateTerrain(random, blocks, metadata, x, z, noise);
    }
}
