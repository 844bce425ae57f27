/*
 * Decides which chunk in each square region of chunk coordinates may start this structure, and
 * builds the structure's pieces once a start is chosen. The map constructor can override the inner
 * size and region size. canGenerateAt picks one spot per region from a random number source seeded
 * with the region coordinates, then checks the biomes at that spot. createChunk passes the inner
 * size to a new StructurePieceGenerator.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class ChunkGenerator extends FeatureGenerator2 {
	public static List BIOMES = Arrays.asList(new Biome[] {
			Biome.biome1, Biome.biome2, Biome.biome35 });
	
	private SoundManager2 soundManager;
	private StructurePieceGenerator pieceGenerator;
	
	private int innerSize;
	private int cellSize;
	private int regionSize;
	private SeedSource seedSource;
	
	public ChunkGenerator() {
		this.regionSize = 32;
		this.cellSize = 8;
	}

	/**
	 * Keys it does not recognise are skipped. this() must run first because the current defaults
	 * are passed to parseIntAtLeast as the fallback values. The lower bounds are 0 for innerSize
	 * and cellSize + 1 (9) for regionSize, which keeps regionSize - cellSize at 1 or more for
	 * nextInt.
	 */
	public ChunkGenerator(Map map) {
		this();
		for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
			if (entry.getKey().equals(StringTable.strings[567])) {
				this.innerSize = MathHelper.parseIntAtLeast((String) entry.getValue(), this.innerSize, 0);
				continue;
			}
			if (entry.getKey().equals(StringTable.strings[568])) {
				this.regionSize = MathHelper.parseIntAtLeast((String) entry.getValue(),
						this.regionSize, this.cellSize + 1);
			}
		}
	}

	@Override
	public final String getFeatureName() {
		return StringPool.strings[351];
	}

	@Override
	public final PieceCollection createChunk(int i, int j) {
		return new StructurePieceGenerator(this.world, this.random, i, j,
				this.innerSize);
	}

	@Override
	public final boolean canGenerateAt(int target_x, int target_y) {
		int x = target_x;
		int y = target_y;
		// Java integer division rounds toward zero, so negative values are shifted first to round
		// down instead. With regionSize 32, x = -1 becomes -32 / 32 = -1, not 0.
		int offset_x = target_x < 0 ? target_x - (regionSize - 1) : target_x;
		int offset_y = target_y < 0 ? target_y - (regionSize - 1) : target_y;
		int region_x = offset_x / regionSize;
		int region_y = offset_y / regionSize;
		Random random = this.world.getChunkRandom(region_x,
				region_y, 10387312);
		int region_offset_x = region_x * regionSize;
		int region_offset_y = region_y * regionSize;
		// The offset is between 0 and regionSize - cellSize - 1, which is 0..23 with the defaults.
		// Spots in neighbouring regions are therefore at least cellSize + 1 chunks apart: 32 - 23
		// = 9.
		region_offset_x += random.nextInt(regionSize - cellSize);
		region_offset_y += random.nextInt(regionSize - cellSize);
		// (x << 4) + 8 is the block coordinate at the middle of the chunk; for example, chunk 3
		// gives 56.
		return x == region_offset_x
				&& y == region_offset_y
				&& this.world.provider.skyRenderer.areBiomesIn((x << 4) + 8, (y << 4) + 8, 0, BIOMES);
	}
}
