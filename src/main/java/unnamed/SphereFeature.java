package unnamed;

import java.util.Random;

/**
 * Replaces dirt, snow and ice in a flat disc of random radius around the first
 * non-air block below the given position, provided that block is snow.
 */
public final class SphereFeature extends WorldGenerator
{
	public SphereFeature(int radius)
	{
		this.radius = radius;
	}
	
	@Override
	public final boolean generate(World world, Random random, int x, int y, int z)
	{
		// Stops at y = 2 even if that block is air; the snow check below then fails.
		while (world.isAirBlock(x, y, z) && y > 2) { --y; }
		if ((world.getBlock(x, y, z) != Blocks.snow)) { return false; }
		// Gives r from 2 to radius - 1, e.g. radius 5 gives 2 to 4. A radius of 2 or less makes
		// nextInt throw.
		int r = random.nextInt(this.radius - 2) + 2;
		for (int xx = x - r; xx <= x + r; ++xx)
		{
			for (int zz = z - r; zz <= z + r; ++zz)
			{
				int dx = xx - x;
				int dz = zz - z;
				if (dx * dx + dz * dz <= r * r)
				{
					// Only the layer of the found block and one layer above and below are changed.
					for (int yy = y - 1; yy <= y + 1; ++yy)
					{
						final Block block;
						if ((block = world.getBlock(xx, yy, zz)) == Blocks.dirt
						|| block == Blocks.snow
						|| block == Blocks.ice)
						{
							world.setBlock(xx, yy, zz, this.fillState, 0, 2);
						}
					}
				}
			}
		}
		return true;
	}
	
	private BlockStateRef blockState;
	private int radius;
	
	private StateSource sourceState;
	
	private Block fillState = Blocks.packedIce;
	private FeatureTag tag;
}
