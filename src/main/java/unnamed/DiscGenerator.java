package unnamed;

import java.util.Random;

/// Replaces matching blocks in a random-sized disc around a position.
public final class DiscGenerator extends WorldGenerator {
	private FrustumPlanesFactory sourceBlock;
	
	private WorldSettings blockGroup;
	
	private ChunkCache chunkCache;
	
	/// Block placed into the disc
	private Block state;
	
	private OptionsScreen6 worldSettings;
	
	/// Upper bound for the random disc radius
	private int radius;
	
	@Override public final boolean generate(World world, Random random,
			int x, int y, int z) {
		// The origin block must have the expected map color
		Block block;
		// A mismatched origin returns false with nothing changed.
		if ((block = world.getBlockState(x, y, z)).mapColor !=
				Block2.sandColor)
			return false;
		// Radius must exceed 2, or nextInt throws. The size falls in [2, radius-1], so radius 6
		// gives 2 to 5.
		int size = random.nextInt(radius - 2) + 2;
		for (int bx = x - size; bx <= x + size; bx++)
			for (int bz = z - size; bz <= z + size; bz++) {
				int ox = bx - x, oz = bz - z;
				// Keeps only columns inside the circle, edge included. With size 3, offset (2,2)
				// gives 8 ≤ 9 and is kept.
				if (ox * ox + oz * oz <= size * size)
					// Check two blocks above and below the origin height
					for (int by = y - 2; by <= y + 2; by++) {
						Block other;
						if ((other = world.getBlockState(bx, by, bz)) ==
								Blocks.dirt || other == 
								Blocks.statusText)
							world.setBlockWithFlags(bx, by, bz, state,
									0, 2);
					}
			}
		// True even when no block was replaced.
		return true;
	}
	
	/// @param	state		the block placed into the disc
	/// @param	radius 		upper bound for the disc radius
	public DiscGenerator(Block state, int radius) {
		this.state = state;
		this.radius = radius;
	}
}
