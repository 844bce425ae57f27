/*
 * Builds overworld chunks in two stages: getChunkAt makes the raw block and metadata arrays and a
 * Chunk, and merge later populates an already generated chunk in the world. getChunkAt computes a
 * coarse 5x33x5 density grid from four octave noises and smoothed biome heights. It interpolates
 * that grid into stone, water below level 63, or air, then adds per-column simplex surface noise,
 * biome surface building, caves and structure carvers. The single Random and the noise and biome
 * buffers are instance state: getChunkAt and merge each reseed the Random from chunk coordinates,
 * and the buffers are overwritten on every call.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class OverworldChunkGenerator implements ChunkManager {
	@Override
	public final boolean containsPoint(final int i, final int i2) {
		return true;
	}

	/**
	 * Shared by terrain noise setup, chunk generation and population; each public generation path
	 * reseeds it first so output depends only on seeds and coordinates.
	 */
	private Random random;
	private OctaveNoiseGenerator minLimitNoise;
	private OctaveNoiseGenerator maxLimitNoise;
	private OctaveNoiseGenerator depthNoise;
	private OctaveNoiseGenerator mainNoise;

	private World world;
	private boolean mapFeaturesEnabled;
	/**
	 * The three 3D noise regions and noise5buffer each hold 5x33x5 = 825 samples, indexed as (x *
	 * 5 + z) * 33 + y on the coarse grid.
	 */
	private double[] minLimitRegion;
	private double[] maxLimitRegion;
	private double[] mainNoiseRegion;
	/**
	 * Final coarse density: a positive value after interpolation becomes stone.
	 */
	private double noise5buffer[];

	private float biomeWeights[]; // float[] biomeWeights
	private int[][] heightMap;
	private MapGenerator2 caveGenerator;
	private SpiralSpawnLayout ravineGenerator;
	private ChunkGenerator scatteredFeatureGenerator;
	private ChunkSpawnRule mineshaftGenerator;
	private RandomSpawnRule villageGenerator;
	private MapGenerator2 strongholdGenerator;
	private TextFormat terrainType;
	private double[] depthRegion;
	private double[] surfaceBuffer;
	/**
	 * Holds a 10x10 quarter-resolution biome grid during density computation and is then replaced
	 * by the chunk's 16x16 biome grid.
	 */
	private Biome[] biomeBlocks;

	public OverworldChunkGenerator(
			final World world,
			final long seed,
			final boolean mapFeatures) {
		caveGenerator = new CaveGenerator2();
		ravineGenerator = new SpiralSpawnLayout();
		villageGenerator = new RandomSpawnRule();
		mineshaftGenerator = new ChunkSpawnRule();
		scatteredFeatureGenerator = new ChunkGenerator();
		strongholdGenerator = new StrongholdGenerator();
		// Reused surface-noise buffer with one value per column of the 16x16 chunk.
		surfaceBuffer = new double[256];
		final int[][] grid = new int[32][32];
		this.world = world;
		mapFeaturesEnabled = mapFeatures;

		terrainType = world.worldInfo.getWorldType();
		random = new Random(seed);

		minLimitNoise = new OctaveNoiseGenerator(random, 16);
		maxLimitNoise = new OctaveNoiseGenerator(random, 16);
		mainNoise = new OctaveNoiseGenerator(random, 8);
		simplexOctaves = new NoiseSource(random, 4);
		new OctaveNoiseGenerator(random, 10);
		depthNoise = new OctaveNoiseGenerator(random, 16);
		new OctaveNoiseGenerator(random, 8);
		noise5buffer = new double[825];
		biomeWeights = new float[25];

		// 5x5 biome smoothing kernel
		for (int l = -2; l <= 2; l++) {
			for (int k1 = -2; k1 <= 2; k1++) {
				// Weights fall off with distance from the centre, e.g. the centre gets 10 /
				// sqrt(0.2) ≈ 22.36 and a corner (2,2) gets 10 / sqrt(8.2) ≈ 3.49.
				final float f = 10F / MathHelper.sqrtOfFloat(l * l + k1 * k1 + 0.2F);
				biomeWeights[l + 2 + (k1 + 2) * 5] = f;
			}
		}

	}

	@Override
	public final boolean isEmpty() {
		return true;
	}

	/**
	 * Generates the terrain, surface and carved structures of the chunk at the given chunk coordinates.
	 */
	@Override
	public final Chunk getChunkAt(int i1, int j1) {

		// Mixes the chunk coordinates into a per-chunk seed so surface building and carvers see
		// the same random sequence whenever this chunk is regenerated.
		random.setSeed((long) i1 * 341873128712L + (long) j1 * 132897987541L);
		// One entry per block of a 16x16x256 column, indexed as x << 12 | z << 8 | y.
		Block[] ablockid = new Block[65536];
		final byte[] metadata = new byte[65536];

		final int x4 = i1 * 4;
		final int z4 = j1 * 4;
		// One biome per 4 blocks plus a 2-sample margin on each side, so the 5x5 smoothing kernel
		// can read neighbours of each of the 5x5 grid points.
		biomeBlocks = world.provider.skyRenderer.getBiomes(biomeBlocks, x4 - 2, z4 - 2, 10, 10);

		depthRegion = depthNoise.fillNoise(depthRegion, x4, z4, 5, 5, 200D, 200D);
		mainNoiseRegion = mainNoise.fillNoiseOctaves(mainNoiseRegion, x4, 0, z4, 5, 33, 5, 8.555150000000001D,
				4.277575000000001D, 8.555150000000001D);
		minLimitRegion = minLimitNoise.fillNoiseOctaves(minLimitRegion, x4, 0, z4, 5, 33, 5, 684.412D, 684.412D, 684.412D);
		maxLimitRegion = maxLimitNoise.fillNoiseOctaves(maxLimitRegion, x4, 0, z4, 5, 33, 5, 684.412D, 684.412D, 684.412D);
		int i96 = 0;
		int l28 = 0;
		final float[] afloat = biomeWeights;
		float f1;
		float f2;
		float f3;
		for (int l22 = 0; l22 < 5; l22++) {
			for (int i66 = 0; i66 < 5; i66++) {
				f1 = 0.0F;
				f2 = 0.0F;
				f3 = 0.0F;
				final byte byte2 = 2;
				// Centre biome of the kernel window; neighbours higher than it get half weight
				// below.
				final Biome il2 = biomeBlocks[l22 + 2 + (i66 + 2) * 10];
				for (int i10 = -byte2; i10 <= byte2; i10++) {
					for (int i11 = -byte2; i11 <= byte2; i11++) {
						final Biome il3 = biomeBlocks[l22 + i10 + 2 + (i66 + i11 + 2) * 10];
						float f7 = il3.heightBase;
						float f8 = il3.heightScale;
						// For this terrain type, positive base heights and their scales are
						// amplified, e.g. a base of 0.5 becomes 2.0.
						if ((terrainType == TextFormat.formatThree) && (f7 > 0.0F)) {
							f7 = 1.0F + f7 * 2.0F;
							f8 = 1.0F + f8 * 4F;
						}
						// Lower biomes weigh more because the kernel weight is divided by
						// heightBase + 2.
						float f9 = afloat[i10 + 2 + (i11 + 2) * 5] / (f7 + 2.0F);
						if (il3.heightBase > il2.heightBase) {
							f9 /= 2.0F;
						}
						f1 += f8 * f9;
						f2 += f7 * f9;
						f3 += f9;
					}
				}
				// Normalised weighted averages: f1 becomes the vertical scale, kept at least 0.1
				// when the average scale is non-negative, and f2 the base height offset.
				f1 /= f3;
				f2 /= f3;
				f1 = f1 * 0.9F + 0.1F;
				f2 = (f2 * 4F - 1.0F) / 8F;
				// Depth noise shapes an extra offset; e.g. 8000 gives 1 → 1 → clamped 1 → 0.125,
				// while -8000 gives 0.3 → -1.1 → -0.55 → ≈ -0.196.
				double d13 = depthRegion[i96] / 8000.0D;
				if (d13 < 0.0D) {
					d13 = -d13 * 0.29999999999999999D;
				}
				d13 = d13 * 3D - 2D;
				if (d13 < 0.0D) {
					d13 /= 2D;
					if (d13 < -1D) {
						d13 = -1D;
					}
					d13 /= 1.3999999999999999D;
					d13 /= 2D;
				} else {
					if (d13 > 1.0D) {
						d13 = 1.0D;
					}
					d13 /= 8D;
				}
				i96++;
				double d14 = f2;
				final double d15 = f1;
				d14 += d13 * 0.20000000000000001D;
				d14 = d14 * 8.5D / 8D;
				// Baseline in grid cells of 8 blocks; with d14 = 0 it is 8.5, i.e. about block 68.
				double d7 = 8.5D + d14 * 4D;
				for (int l33 = 0; l33 < 33; l33++) {
					// Distance from the baseline scaled by 6 / d15; below the baseline it is
					// quadrupled, so subtracting it raises density quickly underground.
					double d17 = (l33 - d7) * 12D * 128D / 256D / d15;
					if (d17 < 0.0D) {
						d17 *= 4D;
					}
					final double d19 = minLimitRegion[l28] / 512D;
					final double d21 = maxLimitRegion[l28] / 512D;
					final double d23 = (mainNoiseRegion[l28] / 10D + 1.0D) / 2D;
					double d25 = MathHelper.lerp(d19, d21, d23) - d17;
					// The top three cells fade towards -10, reaching exactly -10 at cell 32, which
					// keeps the build limit clear of terrain.
					if (l33 > 29) {
						final double d27 = (l33 - 29) / 3F;
						d25 = d25 * (1.0D - d27) + -10D * d27;
					}
					noise5buffer[l28] = d25;
					l28++;
				}

			}
		}
		// Trilinear interpolation of each coarse 4x8x4 cell: y steps by 1/8 of the cell
		// difference, x and z by 1/4.
		for (int i = 0; i < 4; i++) {
			final int k49 = i * 5;
			final int i55 = (i + 1) * 5;
			for (int i71 = 0; i71 < 4; i71++) {
				int l76 = (k49 + i71) * 33;
				int l78 = (k49 + i71 + 1) * 33;
				final int j81 = (i55 + i71) * 33;
				final int l83 = (i55 + i71 + 1) * 33;
				for (int j86 = 0; j86 < 32; j86++) {
					double d32 = noise5buffer[l76 + j86];
					double d33 = noise5buffer[l78 + j86];
					double d34 = noise5buffer[j81 + j86];
					double d35 = noise5buffer[l83 + j86];
					final double d36 = (noise5buffer[l76 + j86 + 1] - d32) * 0.125D;
					final double d37 = (noise5buffer[l78 + j86 + 1] - d33) * 0.125D;
					final double d38 = (noise5buffer[j81 + j86 + 1] - d34) * 0.125D;
					final double d39 = (noise5buffer[l83 + j86 + 1] - d35) * 0.125D;
					for (int l92 = 0; l92 < 8; l92++) {
						double d40 = d32;
						double d41 = d33;
						final double d42 = (d34 - d32) * 0.25D;
						final double d43 = (d35 - d33) * 0.25D;
						for (int j101 = 0; j101 < 4; j101++) {
							// The x and y bits come from the loops; z starts one step early
							// because the inner loop adds 256 before each write.
							int x4si = j101 + (i << 2) << 12 | 0 + (i71 << 2) << 8 | (j86 << 3) + l92;
							x4si -= 256;
							final double d45 = (d41 - d40) * 0.25D;
							// Starts one step back because the next comparison pre-increments, so
							// the first block uses d40 itself.
							double d46 = d40 - d45;
							for (int k = 0; k < 4; k++) {
								x4si += 256;
								// Blocks at or below zero density become water under level 63 and
								// air otherwise.
								if ((d46 += d45) > 0.0D) {
									ablockid[x4si] = Blocks.stone;
								} else if ((j86 << 3) + l92 < 63) {
									// below sea level
									ablockid[x4si] = Blocks.water;
								} else {
									ablockid[x4si] = null;
								}
							}

							d40 += d42;
							d41 += d43;
						}

						d32 += d36;
						d33 += d37;
						d34 += d38;
						d35 += d39;
					}

				}

			}

		}

		// Replaces the coarse grid with one biome per block column for the surface pass and the
		// chunk's biome bytes.
		biomeBlocks = world.provider.skyRenderer.getBiomesCached(biomeBlocks, i1 * 16, j1 * 16, 16, 16);

		final Biome[] abiomegenbase = biomeBlocks;

		// Surface noise of the 16x16 columns: simplex octaves summed into the reused buffer.
		// The outer loop runs along the chunk's z axis, the inner one along its x axis.
		double[] surface = surfaceBuffer;
		// Reuses and clears the buffer when it holds at least 256 entries; otherwise a new one is
		// allocated.
		if (surface != null && surface.length >= 16 * 16) {
			for (int n = 0; n < surface.length; n++) {
				surface[n] = 0.0;
			}
		} else {
			surface = new double[16 * 16];
		}
		double octaveScale = 1.0;
		double frequency = 1.0;
		for (int octave = 0; octave < simplexOctaves.octaves; octave++) {
			final SimplexNoise noise = simplexOctaves.generators[octave];
			// octaveScale halves every octave, so later octaves get twice the strength and half
			// the coordinate scale, e.g. 0.55 at 0.0625, then 1.1 at 0.03125.
			final double strength = 0.55 / octaveScale;
			final double yScale = 0.0625 * frequency * octaveScale;
			final double xScale = 0.0625 * frequency * octaveScale;
			final double startY = j1 << 4;
			final double startX = i1 << 4;
			int index = 0;
			for (int row = 0; row < 16; row++) {
				final double yin = (startY + row) * yScale + noise.yo;
				for (int col = 0; col < 16; col++) {
					final double xin = (startX + col) * xScale + noise.xo;
					// 2D simplex noise: the input is skewed to find its cell, unskewed back to the
					// cell origin, and its three corners contribute gradients.
					final double skew = (xin + yin) * SimplexNoise.skewFactor;
					final int cellX = SimplexNoise.floor(xin + skew);
					final int cellY = SimplexNoise.floor(yin + skew);
					final double unskew = (cellX + cellY) * SimplexNoise.unskewFactor;
					final double originX = cellX - unskew;
					final double originY = cellY - unskew;
					final double x0 = xin - originX;
					final double y0 = yin - originY;
					final int stepX;
					final int stepY;
					// Picks the lower or upper triangle of the skewed cell to decide the middle
					// corner.
					if (x0 > y0) {
						stepX = 1;
						stepY = 0;
					} else {
						stepX = 0;
						stepY = 1;
					}
					final double x1 = x0 - stepX + SimplexNoise.unskewFactor;
					final double y1 = y0 - stepY + SimplexNoise.unskewFactor;
					final double x2 = x0 - 1.0 + 2.0 * SimplexNoise.unskewFactor;
					final double y2 = y0 - 1.0 + 2.0 * SimplexNoise.unskewFactor;
					final int ix = cellX & 0xff;
					final int iy = cellY & 0xff;
					final int[] perm = noise.perm;
					// Indices reach at most 256 + 255 = 511, so perm needs at least 512 entries; %
					// 12 selects one of the gradient vectors.
					final int g0 = perm[ix + perm[iy]] % 12;
					final int g1 = noise.perm[ix + stepX + noise.perm[iy + stepY]] % 12;
					final int g2 = noise.perm[ix + 1 + noise.perm[iy + 1]] % 12;
					double n0;
					// Each corner contributes t^4 times the gradient dot product, and nothing once
					// the squared distance exceeds 0.5.
					double t0 = 0.5 - x0 * x0 - y0 * y0;
					if (t0 < 0.0) {
						n0 = 0.0;
					} else {
						t0 *= t0;
						n0 = t0 * t0 * SimplexNoise.dot(SimplexNoise.GRADIENTS[g0], x0, y0);
					}
					double n1;
					double t1 = 0.5 - x1 * x1 - y1 * y1;
					if (t1 < 0.0) {
						n1 = 0.0;
					} else {
						t1 *= t1;
						n1 = t1 * t1 * SimplexNoise.dot(SimplexNoise.GRADIENTS[g1], x1, y1);
					}
					double n2;
					double t2 = 0.5 - x2 * x2 - y2 * y2;
					if (t2 < 0.0) {
						n2 = 0.0;
					} else {
						t2 *= t2;
						n2 = t2 * t2 * SimplexNoise.dot(SimplexNoise.GRADIENTS[g2], x2, y2);
					}
					// The factor 70 scales the summed corner contributions before the octave
					// strength is applied.
					surface[index++] += 70.0 * (n0 + n1 + n2) * strength;
				}
			}
			frequency *= 1.0;
			octaveScale *= 0.5;
		}
		surfaceBuffer = surface;

		// Biome surface building receives the world block coordinates and that column's
		// surface-noise value, and writes into the same block and metadata arrays.
		for (int l58 = 0; l58 < 16; l58++) {
			for (int k63 = 0; k63 < 16; k63++) {
				final Biome biome = abiomegenbase[k63 + l58 * 16];
				biome.buildSurface(world, random, ablockid, metadata, i1 * 16 + l58, j1 * 16 + k63, surfaceBuffer[k63 + l58 * 16]);
			}
		}

		// Carvers run after surface building, so they cut through finished surface blocks.
		caveGenerator.generate(world, i1, j1, ablockid);

		strongholdGenerator.generate(world, i1, j1, ablockid);
		if (mapFeaturesEnabled) {
			mineshaftGenerator.generate(world, i1, j1, ablockid);
			villageGenerator.generate(world, i1, j1, ablockid);
			ravineGenerator.generate(world, i1, j1, ablockid);
			scatteredFeatureGenerator.generate(world, i1, j1, ablockid);
		}

		final Chunk chunk = new Chunk(world, ablockid, metadata, i1, j1);

		// The loop runs over the chunk's biome array length, so it must not exceed the 256 biomes
		// fetched above.
		final byte[] abyte1 = chunk.biomeArray;
		for (int i60 = 0; i60 < abyte1.length; i60++) {
			abyte1[i60] = (byte) biomeBlocks[i60].id;
		}

		// The height map is built last, after all carving has changed the blocks.
		chunk.generateHeightMap();

		return chunk;
	}

	@Override
	public final boolean matches(final boolean flag) {
		return true;
	}

	@Override
	public final int getWidth() {
		return 0;
	}

	@Override
	public final boolean isVisible() {
		return false;
	}

	@Override
	public final String getTitle() {
		return CommonStrings.literals[801];
	}

	@Override
	public final List collectElements(
			final ElementKind enumCreature,
			final int i,
			final int j,
			final int k) {
		// Biome of the queried column; its spawn list is the default answer.
		final Biome biomegenbase = world.getBiome(i, k);
		if (enumCreature == ElementKind.MONSTER) {
			// structures whose first component is a spawner use the structure's own spawn list
			final PieceCollection start = mineshaftGenerator.getChunkAt(i, j, k);
			// A monster query inside a structure whose first piece is a SpawnerComponent returns
			// the structure's own entries instead of the biome list.
			if (start instanceof RegionPlacer && !start.pieces.isEmpty()
					&& start.pieces.getFirst() instanceof SpawnerComponent) {
				return mineshaftGenerator.entries;
			}
		}
		return biomegenbase.getSpawnableList(enumCreature);

	}

	@Override
	public final Chunk getElementAt(final int i1, final int j1) {
		return getChunkAt(i1, j1);
	}

	@Override
	public final void setOffset(
			final int i,
			final int j) {
		if (mapFeaturesEnabled) {
			// Runs the four structure generators for chunk i,j with null in place of a block
			// array.
			mineshaftGenerator.generate(world, i, j, null);
			villageGenerator.generate(world, i, j, null);
			ravineGenerator.generate(world, i, j, null);
			scatteredFeatureGenerator.generate(world, i, j, null);
		}
	}

	@Override
	public final void reset() {}

	@Override
	public final BlockPos4 findPosition(
			final World world,
			final String s,
			final int i,
			final int j,
			final int k) {
		// Only one structure name is answered, by the ravine generator's nearest lookup; any other
		// name gives null.
		if ((CommonStrings.literals[353].equals(s)) && (ravineGenerator != null))
			return ravineGenerator.findNearest(world, i, j, k);
		else
			return null;
	}

	/**
	 * Populates the chunk at the given chunk coordinates with structures, lakes, features,
	 * biome decoration, animals, ice and snow.
	 */
	@Override
	public final void merge(
			final ChunkManager provider,
			final int i,
			final int j) {
		// Liquid spreading stays off during population and is turned back on at the end.
		FlowingLiquidBlock.disableSpread = true;
		int i1 = i << 4;
		int j1 = j << 4;
		// The biome at offset 16,16 from the chunk origin decides lakes, decoration and animal
		// spawning.
		final Biome biomegenbase = world.getBiome(i1 + 16, j1 + 16);
		random.setSeed(world.worldInfo.getSeed());
		// Integer division then +1 makes each multiplier odd, e.g. 6 → 7, 7 → 7, -6 → -5.
		final long l = random.nextLong() / 2L * 2L + 1L;
		final long l1 = random.nextLong() / 2L * 2L + 1L;
		// Addition binds tighter than XOR, so the world seed is XORed into the whole sum.
		random.setSeed(i * l + j * l1 ^ world.worldInfo.getSeed());
		boolean flag = false;
		if (mapFeaturesEnabled) {
			mineshaftGenerator.generateStructures(world, random, i, j);
			flag = villageGenerator.generateStructures(world, random, i, j);
			ravineGenerator.generateStructures(world, random, i, j);
			scatteredFeatureGenerator.generateStructures(world, random, i, j);
		}
		// Water blobs are skipped in these two biomes and whenever a village was placed, and
		// otherwise happen with chance 1 in 4.
		if ((biomegenbase != Biome.biome2) &&
				(biomegenbase != Biome.biome17)) {
			if (!flag &&
					(random.nextInt(4) == 0)) {
				final int i4 = i1 + random.nextInt(16) + 8;
				final int k5 = random.nextInt(256);
				final int j8 = j1 + random.nextInt(16) + 8;
				new LeafBlobFeature(Blocks.water).generate(world,
						random, i4, k5, j8);
			}
		}
		if (!flag &&
				(random.nextInt(8) == 0)) {

			final int j4 = i1 + random.nextInt(16) + 8;
			// A nested nextInt biases the height low; lava above level 63 survives only with
			// chance 1 in 10.
			final int l5 = random.nextInt(random.nextInt(248) + 8);
			final int k8 = j1 + random.nextInt(16) + 8;
			if ((l5 < 63) ||
					(random.nextInt(10) == 0))
				new LeafBlobFeature(Blocks.lava).generate(world,
						random, j4, l5, k8);
		}

		// Eight placement attempts at random points in the 16x16 area offset by 8.
		for (int k4 = 0; k4 < 8; k4++) {
			final int i5 = i1 + random.nextInt(16) + 8;
			final int i6 = random.nextInt(256);
			final int l8 = j1 + random.nextInt(16) + 8;
			new DesertWellFeature().generate(world,
					random, i5, i6, l8);
		}

		biomegenbase.decorate(world, random, i1, j1);

		// initial animal spawning
		{
			final World world = this.world;
			final Random random1 = random;
			final int k2 = i1 + 8;
			final int k3 = j1 + 8;
			final Biome biome = biomegenbase;
			final List list = biome.getSpawnableList(ElementKind.CREATURE);
			if (!list.isEmpty())
				while (random1.nextFloat() < biome.getSpawnChance()) {
					final TypedIndex e = (TypedIndex) WeightedRandom.selectByWeight(world.rand, list);
					EventListener entity = null;
					// Group size lies between e.index and e.offset inclusive, e.g. 2..4 gives 2 +
					// nextInt(3).
					final int i51 = e.index + this.random.nextInt(e.offset - e.index + 1);
					int k6 = k2 + this.random.nextInt(16);
					int j7 = k3 + this.random.nextInt(16);
					final int l6 = k6;
					final int i7 = j7;
					for (int j9 = 0; j9 < i51; j9++) {
						boolean flag1 = false;
						// Each member gets up to 4 tries and moves by up to ±4 after each try.
						for (int l9 = 0; !flag1 && (l9 < 4); l9++) {
							final int i11 = world.getHeightValue(k6, j7);
							if (PathGrid.isValidSpawn(
									ElementKind.CREATURE,
									world, k6, i11, j7)) {
								final float f1 = k6 + 0.5F;
								final float f2 = i11;
								final float f3 = j7 + 0.5F;
								CreatureEntity entityliving;
								try {
									entityliving = (CreatureEntity) e.type.getConstructor(World.class).newInstance(world);
								} catch (final Exception exception) {
									exception.printStackTrace();
									continue;
								}
								entityliving.setLocationAndAngles(f1, f2, f3, this.random.nextFloat() * 360F, 0.0F);
								world.addEntity(entityliving);
								// The value returned by the previous spawn is passed on to the
								// next one in the group.
								entity = entityliving.onInitialSpawn(entity);
								flag1 = true;
							}
							k6 += this.random.nextInt(5) - this.random.nextInt(5);
							// Positions are re-rolled around the group's start until they fall
							// inside the 16x16 square that starts at k2, k3.
							for (j7 += this.random.nextInt(5) - this.random.nextInt(5); (k6 < k2) || (k6 >= k2 + 16) || (j7 < k3) || (j7 >= k3 + 16);) {
								k6 = l6 + this.random.nextInt(5) - this.random.nextInt(5);
								j7 = i7 + this.random.nextInt(5) - this.random.nextInt(5);
							}

						}

					}

				}
		}
		// Ice and snow cover the 16x16 area offset by 8, matching the feature placement above.
		i1 += 8;
		j1 += 8;
		for (int dx = 0; dx < 16; dx++) {
			for (int k5 = 0; k5 < 16; k5++) {
				int k7 = world.getTopSolidOrLiquidBlock(i1 + dx, j1 + k5);
				// Ice replaces the block under the top solid or liquid block, and snow is placed
				// on top of it; both use flag 2.
				if (world.canBlockFreeze(dx + i1, k7 - 1, k5 + j1))
					world.setBlockWithFlags(dx + i1, k7 - 1, k5 + j1, Blocks.ice, 0, 2);
				if (world.canSnowAt(dx + i1, k7, k5 + j1, true)) {
					world.setBlockWithFlags(dx + i1, k7, k5 + j1, Blocks.snowLayer, 0, 2);
				}
			}
		}
		// Re-enables spreading once all population writes are done.
		FlowingLiquidBlock.disableSpread = false;
	}

	private NoiseSource simplexOctaves;
}
