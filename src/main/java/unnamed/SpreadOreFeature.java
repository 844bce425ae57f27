/*
 * Makes 64 attempts to place Blocks.placement at random points up to 7 blocks horizontally and 3
 * vertically from the base. A spot is set only if it is replaceable and passes the solid and
 * canStay checks. The method returns whether any attempt succeeded.
 */
package unnamed;

import java.util.Random;

public final class SpreadOreFeature extends WorldGenerator {
	public final boolean generate(final World world, final Random rand, final int baseX, final int baseY,
			final int baseZ) {
		boolean placed = false;
		for (int attempt = 0; attempt < 64; ++attempt) {
			final int x = baseX + rand.nextInt(8) - rand.nextInt(8);
			final int y = baseY + rand.nextInt(4) - rand.nextInt(4);
			final int z = baseZ + rand.nextInt(8) - rand.nextInt(8);
			// In worlds with no sky, heights 254 and above are rejected.
			if (world.isReplaceable(x, y, z) && (!world.provider.hasNoSky || y < 254)
					&& Blocks.placement.isSolidMapColor(world, x, y, z) && ((RedstoneWire)Blocks.placement).canStay(world, x, y, z)) {
				((RedstoneWire)Blocks.placement).setBlock(world, x, y, z, this.metadata, 2);
				placed = true;
			}
		}

		return placed;
	}

	public int metadata;

	private ExtensionFilter oreBlock;
}
