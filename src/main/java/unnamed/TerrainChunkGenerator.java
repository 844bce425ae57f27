/*
 * Builds floating end-stone terrain chunk by chunk. getChunkAt samples several octave noise
 * generators on a coarse 3x33x3 density grid per chunk and interpolates it to 16x128x16 blocks.
 * Each block with positive density becomes end stone. The method then runs a surface pass, copies
 * biome ids and builds the height map. merge decorates through the biome while liquid spread is
 * switched off. Most other interface methods return fixed answers. The random source, the noise
 * buffers, heightCache and biomes are instance fields that every call reuses and overwrites.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class TerrainChunkGenerator implements ChunkManager {
    @Override
    public final String getTitle() {
        return CommonStrings.literals[801];
    }

    @Override
    public final List collectElements(ElementKind type, int x, int y, int z) {
        // The biome is looked up by block x and z; y is ignored.
        Biome biome;
        return (biome = this.world.getBiome(x, z)).getSpawnableList(type);
    }

    private Random random;
    private OctaveNoiseGenerator noise;
    private OctaveNoiseGenerator lowNoise;
    private OctaveNoiseGenerator selectorNoise;
    private OctaveNoiseGenerator detailNoise;
    private OctaveNoiseGenerator depthNoise;
    private PropertyPacket2 propertyPacket;
    private World world;
    /**
     * Each noise buffer is handed back to the generator that fills it and replaced by what that
     * generator returns.
     */
    private double[] depthBuf;
    private double[] lowBuf;
    private double[] highBuf;
    private double[] selectorBuf;
    private double[] detailBuf;
    /**
     * 297 densities laid out as (x*3+z)*33+y. The array is allocated on the first chunk and kept
     * afterwards.
     */
    private double[] heightCache;
    private MotionParticle motionParticle;
    private EmptyListIterator2 emptyIterator;
    private int[][] intGrid;
    private Biome[] biomes;

    /**
     * All generators draw from the same seeded Random, so their construction order decides what
     * each receives; reordering them changes the terrain for a given seed.
     */
    public TerrainChunkGenerator(World world, long seed) {
        int[][] array = new int[32][32];
        this.world = world;
        this.random = new Random(seed);
        this.lowNoise = new OctaveNoiseGenerator(this.random, 16);
        this.noise = new OctaveNoiseGenerator(this.random, 16);
        this.selectorNoise = new OctaveNoiseGenerator(this.random, 8);
        this.depthNoise = new OctaveNoiseGenerator(this.random, 10);
        this.detailNoise = new OctaveNoiseGenerator(this.random, 16);
    }

    @Override
    public final Chunk getChunkAt(int cx, int cz) {
        // Reseeds the shared Random from the chunk coordinates, e.g. chunk (1,0) gives seed
        // 341873128712.
        this.random.setSeed(cx * 341873128712L + cz * 132897987541L);
        Block[] blocks = new Block[32768];
        // Biomes for the chunk's 16x16 block columns, starting at block coordinates cx*16 and
        // cz*16.
        this.biomes = this.world.provider.skyRenderer.getBiomesCached(this.biomes, cx << 4, cz << 4, 16, 16);
        // Each chunk spans two coarse cells of 8 blocks per horizontal axis. Its three sample
        // points per axis start at chunk*2, and the last one coincides with the next chunk's
        // first.
        int baseZ = cz << 1;
        int baseX = cx << 1;
        double[] heights = this.heightCache;
        if (heights == null) {
            heights = new double[3 * 33 * 3];
        }
        this.depthBuf = this.depthNoise.fillNoise(this.depthBuf, baseX, baseZ, 3, 3, 1.121, 1.121);
        this.detailBuf = this.detailNoise.fillNoise(this.detailBuf, baseX, baseZ, 3, 3, 200.0, 200.0);
        this.selectorBuf = this.selectorNoise.fillNoiseOctaves(this.selectorBuf, baseX, 0, baseZ, 3, 33, 3, 17.110300000000002, 4.277575000000001, 17.110300000000002);
        this.lowBuf = this.lowNoise.fillNoiseOctaves(this.lowBuf, baseX, 0, baseZ, 3, 33, 3, 1368.824, 684.412, 1368.824);
        this.highBuf = this.noise.fillNoiseOctaves(this.highBuf, baseX, 0, baseZ, 3, 33, 3, 1368.824, 684.412, 1368.824);
        // Density on a coarse 3x33x3 grid, falling off with distance from the origin
        int index = 0;
        for (int x = 0; x < 3; ++x) {
            for (int z = 0; z < 3; ++z) {
                float fx = x + baseX;
                float fz = z + baseZ;
                float falloff;
                // Falloff is measured in coarse cells from the origin and clamped to [-100, 80].
                // At fx=10, fz=0 it is 100-80=20; at a distance of 25 cells or more it stays at
                // -100.
                if ((falloff = 100.0f - MathHelper.sqrtOfFloat(fx * fx + fz * fz) * 8.0f) > 80.0f) {
                    falloff = 80.0f;
                }
                if (falloff < -100.0f) {
                    falloff = -100.0f;
                }
                for (int y = 0; y < 33; ++y) {
                    double low = this.lowBuf[index] / 512.0;
                    double high = this.highBuf[index] / 512.0;
                    // Maps selector noise so that 0 gives 0.5, an even blend. Values outside [0,1]
                    // pick the low or high noise outright.
                    double selector = (this.selectorBuf[index] / 10.0 + 1.0) / 2.0;
                    double blended = (selector < 0.0) ? low : ((selector > 1.0) ? high : (low + (high - low) * selector));
                    double density = (blended - 8.0) + falloff;
                    // Above coarse layer 14 (block 56), density is pulled toward -3000. At y=20,
                    // fade=6/64, so density = 0.906*d - 281.25.
                    if (y > 14) {
                        double fade;
                        if ((fade = (y - 14) / 64.0f) < 0.0) {
                            fade = 0.0;
                        }
                        if (fade > 1.0) {
                            fade = 1.0;
                        }
                        density = density * (1.0 - fade) + fade * -3000.0;
                    }
                    // Below coarse layer 8 (block 32), density is pulled toward -30; at y=4,
                    // fade=4/7, and at y=1 the density is exactly -30.
                    if (y < 8) {
                        double fade = (8 - y) / 7.0f;
                        density = density * (1.0 - fade) + fade * -30.0;
                    }
                    heights[index] = density;
                    index++;
                }
            }
        }
        this.heightCache = heights;
        // Interpolate the coarse grid to full block resolution
        for (int x = 0; x < 2; ++x) {
            for (int z = 0; z < 2; ++z) {
                for (int y = 0; y < 32; ++y) {
                    // These are the four corners of the cell column: 01 is z+1, 10 is x+1 and 11
                    // is both; the step values move each corner up one block.
                    double d00 = this.heightCache[(x * 3 + z) * 33 + y];
                    double d01 = this.heightCache[(x * 3 + z + 1) * 33 + y];
                    double d10 = this.heightCache[((x + 1) * 3 + z) * 33 + y];
                    double d11 = this.heightCache[((x + 1) * 3 + z + 1) * 33 + y];
                    double step00 = (this.heightCache[(x * 3 + z) * 33 + y + 1] - d00) * 0.25;
                    double step01 = (this.heightCache[(x * 3 + z + 1) * 33 + y + 1] - d01) * 0.25;
                    double step10 = (this.heightCache[((x + 1) * 3 + z) * 33 + y + 1] - d10) * 0.25;
                    double step11 = (this.heightCache[((x + 1) * 3 + z + 1) * 33 + y + 1] - d11) * 0.25;
                    for (int subY = 0; subY < 4; ++subY) {
                        double rowStart = d00;
                        double rowEnd = d01;
                        double startStep = (d10 - d00) * 0.125;
                        double endStep = (d11 - d01) * 0.125;
                        for (int subX = 0; subX < 8; ++subX) {
                            // Block index is X*2048 + Z*128 + Y. Example: cell x=1, subX=1, cell
                            // y=1, subY=1 and subZ=3 gives X=9, Y=5, Z=3, so 18432+384+5=18821.
                            int blockIndex = subX + (x << 3) << 11 | 0 + (z << 3) << 7 | (y << 2) + subY;
                            double value = rowStart;
                            double valueStep = (rowEnd - rowStart) * 0.125;
                            for (int subZ = 0; subZ < 8; ++subZ) {
                                Block block = null;
                                // Positive density becomes end stone; anything else is left null.
                                if (value > 0.0) {
                                    block = Blocks.endStone;
                                }
                                blocks[blockIndex] = block;
                                // Adding 128 advances one block in z.
                                blockIndex += 128;
                                value += valueStep;
                            }
                            rowStart += startStep;
                            rowEnd += endStep;
                        }
                        d00 += step00;
                        d01 += step01;
                        d10 += step10;
                        d11 += step11;
                    }
                }
            }
        }
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                int depth = -1;
                Block top = Blocks.endStone;
                Block filler = Blocks.endStone;
                // Scans the column from the top. Null or air-colored blocks reset depth to -1; the
                // first surface block after such a gap becomes top, and later ones become filler
                // while depth is above 0.
                for (int y = 127; y >= 0; --y) {
                    int blockIndex = ((z << 4) + x << 7) + y;
                    Block block = blocks[blockIndex];
                    if (block != null && block.mapColor != Block2.air) {
                        if (block == Blocks.surface) {
                            if (depth == -1) {
                                depth = 1;
                                if (y >= 0) {
                                    blocks[blockIndex] = top;
                                } else {
                                    blocks[blockIndex] = filler;
                                }
                            } else if (depth > 0) {
                                --depth;
                                blocks[blockIndex] = filler;
                            }
                        }
                    } else {
                        depth = -1;
                    }
                }
            }
        }
        final Chunk chunk = new Chunk(this.world, blocks, cx, cz);
        final byte[] biomeArray = chunk.biomeArray;
        // Expects this.biomes to hold at least as many entries as biomeArray.
        for (int i = 0; i < biomeArray.length; ++i) {
            biomeArray[i] = (byte) this.biomes[i].id;
        }
        // Runs only after every block is final, so the height map matches the terrain.
        chunk.generateHeightMap();
        return chunk;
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
    public final void merge(final ChunkManager chunkCache, final int chunkX, final int chunkZ) {
        // The flag brackets decoration so that liquids placed by decorate do not spread. There is
        // no finally, so an exception thrown by decorate leaves the flag set.
        FlowingLiquidBlock.disableSpread = true;
        // Example for chunk (2,3): the biome is sampled at block (48,64) and decorate gets origin
        // (32,48).
        final Biome biome = this.world.getBiome(chunkX * 16 + 16, chunkZ * 16 + 16);
        biome.decorate(this.world, this.world.rand, chunkX * 16, chunkZ * 16);
        FlowingLiquidBlock.disableSpread = false;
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
        // No named structures are located, so the answer is always null.
        return null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final Chunk getElementAt(final int chunkX, final int chunkZ) {
        // Delegates to getChunkAt, so every request builds a new chunk and nothing is cached.
        return this.getChunkAt(chunkX, chunkZ);
    }

    @Override
    public final boolean containsPoint(final int chunkX, final int chunkZ) {
        // Reports every chunk position as available, because any chunk can be generated.
        return true;
    }

    @Override
    public final void setOffset(final int chunkX, final int chunkZ) {
    }
}
