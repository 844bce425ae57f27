/*
 * Places decorations into one chunk of a World, drawing every position and chance from a single
 * shared Random. decorate stores the world, the Random and the chunk origin in fields, runs
 * populate, then clears world and random. populate calls generateOres first, then runs a fixed
 * sequence of placement loops whose counts come from public int fields. The biome supplies tree
 * features, block names and water features along the way. The Random is consumed in a fixed order,
 * so reordering any step or draw changes what a given seed produces.
 */
package unnamed;

import java.util.Random;

/**
 * The per-chunk counts are public so callers can tune them before decorate. Counts the constructor
 * does not set start at zero, so their loops place nothing.
 */
public class ChunkDecorator {

    private WorldGenerator mushroomFeature;
    private WorldGenerator boulder;
    public int chunkZ;
    public int extraCount;
    public int sparseCount;
    private WorldGenerator clayFeature;
    public Random random;
    private WorldGenerator sandFeature;
    private WorldGenerator mushroomPatch;
    private WorldGenerator reedFeature;
    private WorldGenerator dirtFeature;
    public int lakeCount;
    private BlockClusterGenerator2 tallGrassFeature;
    private WorldGenerator coalFeature;
    private WorldGenerator goldFeature;
    public int dropCount;
    public int mushroomCount;
    public int heightCount;
    public World world;
    public int oreCount;
    public int sandCount;
    public int flowerCount;
    public int treeCount;
    private WorldGenerator ironFeature;
    public int chunkX;
    public int clusterCount;
    private WorldGenerator ferrisFeature;
    public int reedCount;
    private WorldGenerator cacti;
    private WorldGenerator pumpkinFeature;
    private WorldGenerator gravelFeature;
    private WorldGenerator flowerFeature;
    private WorldGenerator lakeFeature = new SphereBlobFeature(4);
    private WorldGenerator heightFeature;
    private boolean generateDungeons;

    /**
     * Makes count attempts. Each draws x, then y, then z: x and z uniformly within the 16 by 16
     * columns starting at chunkX and chunkZ, and y uniformly from 0 to maxY minus 1. With maxY 16,
     * y falls in 0 to 15.
     */
    private void scatterOres(int count, WorldGenerator generator, int minY, int maxY) {
        for(int i = 0; i < count; ++i) {
            int x = this.chunkX + this.random.nextInt(16);
            int y = this.random.nextInt(maxY);
            int z = this.chunkZ + this.random.nextInt(16);
            generator.generate(this.world, this.random, x, y, z);
        }

    }

    /**
     * A non-null world means a decoration is already running on this instance, so the call throws
     * rather than overwriting the shared fields. The fields are filled before populate because
     * every helper reads them instead of taking parameters. world and random are cleared
     * afterwards so the next call passes the check.
     */
    public final void decorate(World world, Random random, Biome biome, int chunkX, int chunkZ) {
        if (this.world != null) {
            throw new RuntimeException(StringTable3.strings[107]);
        } else {
            this.world = world;
            this.random = random;
            this.chunkX = chunkX;
            this.chunkZ = chunkZ;
            this.populate(biome);
            this.world = null;
            this.random = null;
        }
    }

    /**
     * The block and size tied to each generator field are set only here, and the names do not
     * follow the blocks: coalFeature carries dirt, ironFeature gravel, clayFeature coal ore and
     * goldFeature iron ore. Go by these lines when changing one.
     */
    public ChunkDecorator() {
        this.cacti = new DiscGenerator(Blocks.sand, 7);
        this.sandFeature = new DiscGenerator(Blocks.gravel, 6);
        this.coalFeature = new OreFeature(Blocks.dirt, 32);
        this.ironFeature = new OreFeature(Blocks.gravel, 32);
        this.clayFeature = new OreFeature(Blocks.coalOre, 16);
        this.goldFeature = new OreFeature(Blocks.ironOre, 8);
        this.gravelFeature = new OreFeature(Blocks.goldOre, 8);
        this.boulder = new OreFeature(Blocks.redstoneOre, 7);
        this.ferrisFeature = new OreFeature(Blocks.diamondOre, 7);
        this.dirtFeature = new OreFeature(Blocks.lapisOre, 6);
        this.tallGrassFeature = new BlockClusterGenerator2(Blocks.yellowFlower);
        this.flowerFeature = new BlockClusterGenerator2(Blocks.brownMushroom);
        this.mushroomFeature = new BlockClusterGenerator2(Blocks.redMushroom);
        this.reedFeature = new RareFeature();
        this.heightFeature = new HeightOreFeature();
        this.mushroomPatch = new CactusFeature();
        this.pumpkinFeature = new BlockClusterGenerator();
        // Only these five counts get non-zero defaults. treeCount, sparseCount, clusterCount,
        // dropCount, extraCount, heightCount and mushroomCount stay zero unless a caller sets
        // them.
        this.reedCount = 2;
        this.flowerCount = 1;
        this.sandCount = 1;
        this.oreCount = 3;
        this.lakeCount = 1;
        this.generateDungeons = true;
    }

    /**
     * Runs the ore passes in a fixed order, each with its own attempt count and height cap. For
     * example, the gold-ore cluster in gravelFeature gets 2 attempts with y from 0 to 31.
     */
    public final void generateOres() {
        this.scatterOres(20, this.coalFeature, 0, 256);
        this.scatterOres(10, this.ironFeature, 0, 256);
        this.scatterOres(20, this.clayFeature, 0, 128);
        this.scatterOres(20, this.goldFeature, 0, 64);
        this.scatterOres(2, this.gravelFeature, 0, 32);
        // The boulder field holds the redstone ore cluster, tried 8 times below y 16.
        this.scatterOres(8, this.boulder, 0, 16);
        this.scatterOres(1, this.ferrisFeature, 0, 16);

        // Height is the sum of two rolls, clustering placements around y = 16
        for(int i = 0; i < 1; ++i) {
            int x = this.chunkX + this.random.nextInt(16);
            // Rolls of 3 and 12 give y 15. The full range is 0 to 30.
            int y = this.random.nextInt(16) + this.random.nextInt(16);
            int z = this.chunkZ + this.random.nextInt(16);
            this.dirtFeature.generate(this.world, this.random, x, y, z);
        }
    }

    /**
     * Expects world and random to be set, as decorate does. Positions here carry an extra offset
     * of 8, so x runs from chunkX + 8 to chunkX + 23, and likewise for z.
     */
    public void populate(Biome biome) {
        this.generateOres();

        int i;
        int x;
        int z;
        int y;
        // oreCount attempts of the sand disc held in cacti, each at the surface height of its
        // column.
        for(i = 0; i < this.oreCount; ++i) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.cacti.generate(this.world, this.random, x, this.world.getHeightValue(x, z), z);
        }

        // lakeFeature, built with argument 4, is also placed at the surface height.
        for(i = 0; i < this.lakeCount; ++i) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.lakeFeature.generate(this.world, this.random, x, this.world.getHeightValue(x, z), z);
        }

        for(i = 0; i < this.sandCount; ++i) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.sandFeature.generate(this.world, this.random, x, this.world.getHeightValue(x, z), z);
        }

        // treeCount gets one bonus tree with chance 1 in 10. With treeCount 0, a chunk has no
        // trees nine times in ten.
        i = this.treeCount;
        if (this.random.nextInt(10) == 0) {
            ++i;
        }

        for(int treeIndex = 0; treeIndex < i; ++treeIndex) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            y = this.world.getHeightValue(x, z);
            Feature feature = biome.getRandomTreeFeature(this.random);
            feature.setScale(1.0D, 1.0D, 1.0D);
            // postProcess runs only for a tree that generate reports as placed.
            if (feature.generate(this.world, this.random, x, y, z)) {
                feature.postProcess(this.world, this.random, x, y, z);
            }
        }

        for(i = 0; i < this.sparseCount; ++i) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.reedFeature.generate(this.world, this.random, x, this.world.getHeightValue(x, z), z);
        }

        ChoiceSlotGroup choiceSlotGroup;
        for(i = 0; i < this.reedCount; ++i) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            // y is drawn below the surface height plus 32. With height 64, it lies in 0 to 95.
            y = this.random.nextInt(this.world.getHeightValue(x, z) + 32);
            String name = biome.pickBlockName(this.random, x, y, z);
            Block block = ChoiceSlotGroup.fromName(name);
            choiceSlotGroup = (ChoiceSlotGroup) block;
            // Blocks with AIR material are skipped. Otherwise the shared tallGrassFeature is
            // re-pointed at the chosen block and its indexOfName metadata before each generate, so
            // after the loop its block and metadata fields hold the last choice.
            if (block.material != Block2.AIR) {
                this.tallGrassFeature.block = choiceSlotGroup;
                this.tallGrassFeature.metadata = ChoiceSlotGroup.indexOfName(name);
                this.tallGrassFeature.generate(this.world, this.random, x, y, z);
            }
        }

        for(i = 0; i < this.flowerCount; ++i) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            // Shifting left doubles the surface height, so with height 64, y lies in 0 to 127.
            // nextInt needs a positive bound, so this draw and the later ones expect
            // getHeightValue to return at least 1.
            y = this.random.nextInt(this.world.getHeightValue(x, z) << 1);
            WorldGenerator chosen = biome.createWaterFeature(this.random);
            chosen.generate(this.world, this.random, x, y, z);
        }

        for(i = 0; i < this.clusterCount; ++i) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeightValue(x, z) << 1);
            (new PatchFeature2(Blocks.deadBush)).generate(this.world, this.random, x, y, z);
        }

        for(i = 0; i < this.dropCount; ++i) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;

            // Move down until the block below is not air
            for(y = this.random.nextInt(this.world.getHeightValue(x, z) << 1); y > 0 && this.world.isAirAt(x, y - 1, z); --y) {
                ;
            }

            // y ends on the first position above a non-air block, or at 0 if air runs all the way
            // down.
            this.pumpkinFeature.generate(this.world, this.random, x, y, z);
        }

        // Each pass gives flowerFeature a 1 in 4 chance at surface height and mushroomFeature a 1
        // in 8 chance at a random height. With extraCount 4, one flower patch is expected.
        for(i = 0; i < this.extraCount; ++i) {
            if (this.random.nextInt(4) == 0) {
                x = this.chunkX + this.random.nextInt(16) + 8;
                z = this.chunkZ + this.random.nextInt(16) + 8;
                y = this.world.getHeightValue(x, z);
                this.flowerFeature.generate(this.world, this.random, x, y, z);
            }

            if (this.random.nextInt(8) == 0) {
                x = this.chunkX + this.random.nextInt(16) + 8;
                z = this.chunkZ + this.random.nextInt(16) + 8;
                y = this.random.nextInt(this.world.getHeightValue(x, z) << 1);
                this.mushroomFeature.generate(this.world, this.random, x, y, z);
            }
        }

        // One more chance of each follows regardless of extraCount. Here flowerFeature takes a
        // random height below twice the surface rather than the surface itself.
        if (this.random.nextInt(4) == 0) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeightValue(x, z) << 1);
            this.flowerFeature.generate(this.world, this.random, x, y, z);
        }

        if (this.random.nextInt(8) == 0) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeightValue(x, z) << 1);
            this.mushroomFeature.generate(this.world, this.random, x, y, z);
        }

        for(i = 0; i < this.heightCount; ++i) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeightValue(x, z) << 1);
            this.heightFeature.generate(this.world, this.random, x, y, z);
        }

        // Ten fixed heightFeature attempts follow the heightCount ones.
        for(i = 0; i < 10; ++i) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeightValue(x, z) << 1);
            this.heightFeature.generate(this.world, this.random, x, y, z);
        }

        // PatchFeature is tried once, with chance 1 in 32.
        if (this.random.nextInt(32) == 0) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeightValue(x, z) << 1);
            (new PatchFeature()).generate(this.world, this.random, x, y, z);
        }

        // mushroomPatch holds a CactusFeature and runs mushroomCount times, each at a random
        // height below twice the surface.
        for(i = 0; i < this.mushroomCount; ++i) {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            y = this.random.nextInt(this.world.getHeightValue(x, z) << 1);
            this.mushroomPatch.generate(this.world, this.random, x, y, z);
        }

        // generateDungeons gates the final 70 liquid attempts: 50 with flowing water, 20 with
        // flowing lava.
        if (this.generateDungeons) {
            for(i = 0; i < 50; ++i) {
                x = this.chunkX + this.random.nextInt(16) + 8;
                // The inner draw gives a cap from 8 to 255, so y lies in 0 to 254 and leans toward
                // low values.
                y = this.random.nextInt(this.random.nextInt(248) + 8);
                z = this.chunkZ + this.random.nextInt(16) + 8;
                (new DeadEndFeature(Blocks.flowingWater)).generate(this.world, this.random, x, y, z);
            }

            for(i = 0; i < 20; ++i) {
                x = this.chunkX + this.random.nextInt(16) + 8;
                // Three nested draws give a cap of 8 to 247, then 8 to 254, then y in 0 to 253.
                // This leans further toward the bottom than the water draw.
                y = this.random.nextInt(this.random.nextInt(this.random.nextInt(240) + 8) + 8);
                z = this.chunkZ + this.random.nextInt(16) + 8;
                (new DeadEndFeature(Blocks.flowingLava)).generate(this.world, this.random, x, y, z);
            }
        }

    }
}
