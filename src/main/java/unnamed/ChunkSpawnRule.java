/*
 * Picks one candidate chunk per chunkSize-by-chunkSize region, using a random seeded from the
 * region coordinates, and accepts it only when the biome at its centre is in allowedBiomes;
 * RegionPlacer builds the accepted chunks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class ChunkSpawnRule extends FeatureGenerator2 {

	public List entries = new ArrayList();
	private int edgeMargin;
	private Screen screen;

	// One candidate position per chunkSize x chunkSize region, seeded by the region coordinates
	@Override
	public final boolean canGenerateAt(int x, int z) {
		int originalX = x;
		int originalZ = z;
		// Shifting negatives first makes the division round down: with chunkSize 32, x = -1 and x
		// = -32 map to region -1, and -33 maps to region -2.
		if (x < 0)
			x -= chunkSize - 1;
		if (z < 0)
			z -= chunkSize - 1;

		int chunkX = x / chunkSize;
		int chunkZ = z / chunkSize;
		Random rand = world.getSeededRandom(
				chunkX, chunkZ, 14357617);

		int baseX = chunkX * chunkSize;
		int baseZ = chunkZ * chunkSize;
		// Offsets run from 0 to chunkSize - edgeMargin - 1, which is 0 to 23 with the defaults.
		int spawnX = baseX + rand.nextInt(chunkSize - edgeMargin);
		int spawnZ = baseZ + rand.nextInt(chunkSize - edgeMargin);

		if (originalX == spawnX && originalZ == spawnZ) {
			// Block coordinates of the chunk's centre.
			Biome biome = world.provider.skyRenderer
					.getBiomeAt((originalX << 4) + 8,
							(originalZ << 4) + 8);

			for (Biome allowed : (List<Biome>) allowedBiomes) {
				if (biome == allowed) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public final PieceCollection createChunk(int x, int z) {
		return new RegionPlacer(world,
				random, x, z);
	}

	@Override
	public final String getFeatureName() {
		return CommonStrings.strings[354];
	}

	public ChunkSpawnRule(Map map) {
		this();

		Iterator iter = map.entrySet().iterator();

		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();

			if (entry.getKey().equals(StringTable.strings[568])) {
				// this() must have set edgeMargin first, and chunkSize must stay above edgeMargin
				// so that nextInt's bound in canGenerateAt is positive.
				chunkSize = MathHelper.parseIntAtLeast(
						(String) entry.getValue(), chunkSize, edgeMargin + 1);
			}
		}

	}

	public ChunkSpawnRule() {
		edgeMargin = 8;
		entries.add(new TypedIndex(PotionDrinkingMonster.class, 1, 1, 1));
	}

	private WorldGenerator generator;

	private int chunkSize = 32;

	private static List allowedBiomes = Arrays.asList(new Biome[] {
			Biome.biome2, Biome.biome17,
			Biome.biome21, Biome.biome22,
			Biome.biome6 });
}
