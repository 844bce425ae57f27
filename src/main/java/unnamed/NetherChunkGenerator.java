package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Terrain generator for the nether (DimensionProvider): a closed cave of netherrack between a
 * bedrock floor and roof, carved by 3D noise, with a lava sea filling the lower caverns. Like the
 * End's generator it reports every chunk as present, so nothing is loaded or saved.
 */
public final class NetherChunkGenerator implements ChunkManager {
    /** Blocks at or below this height that the noise leaves open fill with lava. */
    private static final int LAVA_LEVEL = 32;

    private World world;
    private Random random;
    private OctaveNoiseGenerator caveNoise;
    private OctaveNoiseGenerator shoreNoise;
    private double[] caveBuf;
    private double[] shoreBuf;
    private Biome[] biomes;
    /** The 128-high cave carver, which cuts through the netherrack where no lava is near. */
    private MapGenerator2 caveGenerator = new CaveGenerator();
    private SlimeSpawnProvider fortressGenerator = new SlimeSpawnProvider();

    public NetherChunkGenerator(World world, long seed) {
        this.world = world;
        this.random = new Random(seed);
        this.caveNoise = new OctaveNoiseGenerator(this.random, 8);
        this.shoreNoise = new OctaveNoiseGenerator(this.random, 4);
    }

    @Override
    public final String getTitle() {
        return this.getClass().getSimpleName();
    }

    @Override
    public final List collectElements(ElementKind type, int x, int y, int z) {
        if (type == ElementKind.MONSTER && this.fortressGenerator.getChunkAt(x, y, z) != null) {
            return this.fortressGenerator.spawnList;
        }
        return this.world.getBiome(x, z).getSpawnableList(type);
    }

    @Override
    public final Chunk getChunkAt(int cx, int cz) {
        // Seeded from the chunk position only, so a chunk comes out the same in any order.
        this.random.setSeed(cx * 341873128712L + cz * 132897987541L);
        // 16 x 16 columns of 128 blocks, indexed x << 11 | z << 7 | y; null is air.
        Block[] blocks = new Block[32768];
        this.biomes = this.world.provider.skyRenderer.getBiomesCached(this.biomes, cx << 4, cz << 4, 16, 16);
        // Coarse grid: one sample every 4 blocks across (5 per axis) and every 8 blocks up (17),
        // indexed (x * 5 + z) * 17 + y.
        this.caveBuf = this.caveNoise.fillNoiseOctaves(this.caveBuf, cx << 2, 0, cz << 2, 5, 17, 5, 40.0D, 60.0D, 40.0D);
        this.shoreBuf = this.shoreNoise.fillNoise(this.shoreBuf, cx << 4, cz << 4, 16, 16, 0.05D, 0.05D);

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 0; y < 128; ++y) {
                    Block block = null;
                    if (this.density(x, y, z) > 0.0D) {
                        block = Blocks.netherrack;
                    } else if (y <= LAVA_LEVEL) {
                        block = Blocks.lava;
                    }
                    blocks[x << 11 | z << 7 | y] = block;
                }
            }
        }

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                int column = x << 11 | z << 7;
                // Shores: netherrack with air above it near the lava level turns to soul sand or
                // gravel where the shore noise is high or low.
                double shore = this.shoreBuf[x * 16 + z];
                for (int y = LAVA_LEVEL - 2; y <= LAVA_LEVEL + 3; ++y) {
                    if (blocks[column | y] == Blocks.netherrack && blocks[column | y + 1] == null) {
                        if (shore > 1.0D) {
                            blocks[column | y] = Blocks.soulSand;
                        } else if (shore < -1.0D) {
                            blocks[column | y] = Blocks.gravel;
                        }
                    }
                }
                // Bedrock seals the floor and the roof, thinning out over the next four layers.
                for (int depth = 0; depth < 5; ++depth) {
                    if (depth == 0 || this.random.nextInt(5) >= depth) {
                        blocks[column | depth] = Blocks.bedrock;
                    }
                    if (depth == 0 || this.random.nextInt(5) >= depth) {
                        blocks[column | 127 - depth] = Blocks.bedrock;
                    }
                }
            }
        }

        this.caveGenerator.generate(this.world, cx, cz, blocks);
        this.fortressGenerator.generate(this.world, cx, cz, blocks);
        Chunk chunk = new Chunk(this.world, blocks, cx, cz);
        byte[] biomeArray = chunk.biomeArray;
        for (int i = 0; i < biomeArray.length; ++i) {
            biomeArray[i] = (byte) this.biomes[i].id;
        }
        chunk.generateHeightMap();
        return chunk;
    }

    /**
     * Solid where positive: the noise, blended between the coarse samples around the block, plus
     * a bias that is open (negative) through the middle heights and solid toward floor and roof.
     */
    private double density(int x, int y, int z) {
        int gx = x >> 2;
        int gy = y >> 3;
        int gz = z >> 2;
        double fx = (x & 3) / 4.0D;
        double fy = (y & 7) / 8.0D;
        double fz = (z & 3) / 4.0D;
        double d000 = this.caveBuf[(gx * 5 + gz) * 17 + gy];
        double d001 = this.caveBuf[(gx * 5 + gz + 1) * 17 + gy];
        double d100 = this.caveBuf[((gx + 1) * 5 + gz) * 17 + gy];
        double d101 = this.caveBuf[((gx + 1) * 5 + gz + 1) * 17 + gy];
        double d010 = this.caveBuf[(gx * 5 + gz) * 17 + gy + 1];
        double d011 = this.caveBuf[(gx * 5 + gz + 1) * 17 + gy + 1];
        double d110 = this.caveBuf[((gx + 1) * 5 + gz) * 17 + gy + 1];
        double d111 = this.caveBuf[((gx + 1) * 5 + gz + 1) * 17 + gy + 1];
        double low = lerp(fx, lerp(fz, d000, d001), lerp(fz, d100, d101));
        double high = lerp(fx, lerp(fz, d010, d011), lerp(fz, d110, d111));
        double noise = lerp(fy, low, high) / 64.0D;
        double fromMiddle = (y - 64) / 56.0D;
        return noise + fromMiddle * fromMiddle * 4.0D - 1.5D;
    }

    private static double lerp(double t, double from, double to) {
        return from + (to - from) * t;
    }

    @Override
    public final void merge(final ChunkManager chunkCache, final int chunkX, final int chunkZ) {
        FlowingLiquidBlock.disableSpread = true;
        this.random.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L + 1L);
        this.fortressGenerator.generateStructures(this.world, this.random, chunkX, chunkZ);
        // Lava springs in the netherrack walls: 8 open on one side, then 16 hidden ones.
        for (int i = 0; i < 8; ++i) {
            new PatchGenerator(Blocks.flowingLava, false).generate(this.world, this.random, chunkX * 16 + this.random.nextInt(16) + 8, this.random.nextInt(120) + 4, chunkZ * 16 + this.random.nextInt(16) + 8);
        }
        // A few glowstone blocks hang under the roof of open caverns, inside this chunk.
        int count = this.random.nextInt(8);
        for (int i = 0; i < count; ++i) {
            int x = chunkX * 16 + this.random.nextInt(16);
            int y = LAVA_LEVEL + 8 + this.random.nextInt(80);
            int z = chunkZ * 16 + this.random.nextInt(16);
            if (this.world.isAirBlock(x, y, z) && this.world.getBlockState(x, y + 1, z) == Blocks.netherrack) {
                this.world.setBlock(x, y, z, Blocks.glowstone, 0, 2);
            }
        }
        for (int i = 0; i < 16; ++i) {
            new PatchGenerator(Blocks.flowingLava, true).generate(this.world, this.random, chunkX * 16 + this.random.nextInt(16) + 8, this.random.nextInt(108) + 10, chunkZ * 16 + this.random.nextInt(16) + 8);
        }
        FlowingLiquidBlock.disableSpread = false;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final boolean matches(final boolean saveAll) {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final BlockPos4 findPosition(final World world, final String name, final int x, final int y, final int z) {
        return null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final Chunk getElementAt(final int chunkX, final int chunkZ) {
        return this.getChunkAt(chunkX, chunkZ);
    }

    @Override
    public final boolean containsPoint(final int chunkX, final int chunkZ) {
        return true;
    }

    @Override
    public final void setOffset(final int chunkX, final int chunkZ) {
        this.fortressGenerator.generate(this.world, chunkX, chunkZ, null);
    }
}
