/*
 * Reports one fixed biome everywhere and one fixed float as the temperature, so every biome query,
 * fill or membership test gives the same answer whatever the coordinates. Passed-in arrays are
 * reused when they are long enough and replaced otherwise, so callers must use the returned array.
 * A spawn search succeeds only when the fixed biome is in the allowed list, and then picks a
 * random point in a square around the given centre.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public final class ConstantSpawnRule
extends BiomeArea {

	private ItemHolder2 shapeSource;
	private Biome value;
	private float chance;


	@Override
	public final Biome[] getBiomes(
		Biome[] ret, final int xStart, final int yStart,
		final int width, final int height
	) {
		final int length = 100;
		if (ret == null
			|| ret.length < length)
		{
			ret = new Biome[length];
		}
		Arrays.fill(ret, 0, length, value);
		return ret;
	}


	@Override
	public final Biome[] getBiomesCached(
		Biome[] ret, final int x, final int y, final int width,
		final int height
	) {
		// Fills width*height entries. For example, a 4x4 request fills 16 entries and leaves any
		// later entries of a longer array untouched.
		final int length = width * height;
		if (ret == null || ret.length < length) {
			ret = new Biome[length];
		}
		Arrays.fill(ret, 0, length, value);
		return ret;
	}


	@Override
	public final float[] getTemperatures(
		float[] retVal, final int x, final int y, final int width,
		final int height
	) {
		if (retVal == null || retVal.length < 256) {
			retVal = new float[256];
		}
		// Fills the first 256 entries with the float given at construction, replacing a null or
		// shorter array.
		Arrays.fill(retVal, 0, 256, chance);
		return retVal;
	}


	@Override
	public final Biome[] getBiomesInto(
		final Biome[] ret, final int x, final int y,
		final int width, final int height,
		final boolean ignoreCacheIfFull
	) {
		// The cache flag changes nothing, because every area holds the same biome.
		return getBiomesCached(ret, x, y, width, height);
	}


	@Override
	public final Biome getBiomeAt(final int ignored1, final int ignored2) {
		return value;
	}


	@Override
	public final boolean areBiomesIn(
		final int x, final int z, final int offset, final List comp
	) {
		// True exactly when the list contains the fixed biome; position and radius play no part.
		return comp.contains(value);
	}


	public ConstantSpawnRule(final Biome retVal, final float temperature) {
		value = retVal;
		chance = temperature;
	}


	@Override
	public final BlockPos4 findSpawnLocation(
		final int x, final int z, final int offset, final List spawnableBiomeList,
		final Random random
	) {
		// nextInt(2*offset+1) yields 0..2*offset, so with offset 8 and x 100 the result lies in
		// 92..108 inclusive. The y coordinate is always 0, and null means the biome cannot spawn
		// here.
		return (spawnableBiomeList.contains(value)
			? new BlockPos4(
				x - (offset) + random.nextInt((offset << 1) + 1),
				0,
				// == nextInt(bound + bound + 1)
				z - (offset) + random.nextInt((offset << 1) + 1)
			)
			: null
		);
	}

}
