/*
 * Makes 64 tries to place a block with random metadata 0 to 3 near a point, only above a matching
 * ground block where placement is allowed.
 */
package unnamed;

import java.util.Random;

public final class PatchFeature extends WorldGenerator {

	private PatchBlock patchBlock;

	@Override
	   public final boolean generate(World world, Random random, int x, int y, int z) {
		for (int i = 0; i < 64; ++i)
	      {
	         // Offsets range from -7 to 7 on x and z and from -3 to 3 on y, clustered near the
	         // centre; a failed check just skips that try.
	         int j1 = x + random.nextInt(8) - random.nextInt(8);
	         int k1 = y + random.nextInt(4) - random.nextInt(4);
	         int l1 = z + random.nextInt(8) - random.nextInt(8);

	         if (world.canPlaceAt(j1, k1, l1) && world.getBlockState(j1, k1 - 1, l1) == Blocks.statusText && Blocks.ServerSelectionList2.canPlaceBlockAt(world, j1, k1, l1))
	         {
	            world.setBlockWithFlags(j1, k1, l1, Blocks.ServerSelectionList2, random.nextInt(4), 2);
	         }
	      }

	      return true;
	   }
}
