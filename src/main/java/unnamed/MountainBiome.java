package unnamed;

import java.util.Random;

public final class MountainBiome extends Biome {
    private int varietyNormal;
    private int variety;
    private int varietyDense;
    private SmallTreeFeature treeFeature;
    private ShaderPass shaderPass;
    private WorldGenerator generator;
    private int varietyAlternate;

    @Override
    public final Biome createVariant() {
        MountainBiome mutant;
        (mutant = new MountainBiome(this.id + 128, false)).variety = this.varietyDense;
        mutant.setColors(this.color, true);
        mutant.name = this.name + CommonStrings.strings[576];
        mutant.setRange(new HeightRange(this.heightBase, this.heightScale));
        mutant.setTemperatureAndHumidity(this.temperature, this.humidity);
        return mutant;
    }

    public MountainBiome(int id, boolean alternate) {
        super(id);
        this.generator = new OreFeature(Blocks.monsterEgg, 8);
        this.treeFeature = new SmallTreeFeature(false);
        this.varietyNormal = 0;
        this.varietyAlternate = 1;
        this.varietyDense = 2;
        this.variety = 0;
        // Only the alternate form raises decorator density to 3.
        if (alternate) {
            this.decorator.treeCount = 3;
            this.variety = this.varietyAlternate;
        }
    }

    @Override
    public final Feature getRandomTreeFeature(Random random) {
        // nextInt(3) > 0 picks the tree feature two times in three.
        return random.nextInt(3) > 0 ? this.treeFeature : super.getRandomTreeFeature(random);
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
                world.setBlockWithFlags(x, y, z, Blocks.emeraldOre, 0, 2);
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
    public final void buildSurface(World world, Random random, Block[] blocks, byte[] metadata, int x, int z, double noise) {
        // Top and filler are reset on every call, since earlier columns may have changed these
        // shared fields.
        this.topBlock = Blocks.grass;
        this.fillerMeta = 0;
        this.surfaceBlock = Blocks.dirt;
        if ((noise < -1.0D || noise > 2.0D) && this.variety == this.varietyDense) {
            this.topBlock = Blocks.gravel;
            this.surfaceBlock = Blocks.gravel;
        } else if (noise > 1.0D && this.variety != this.varietyAlternate) {
            this.topBlock = Blocks.stone;
            this.surfaceBlock = Blocks.stone;
        }

        this.buildSurfaceBlocks(random, blocks, metadata, x, z, noise);
    }
}
