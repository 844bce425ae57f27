/*
 * Scatters plants near a point: each of 64 tries puts one only on an air cell directly above
 * grass, with flag 2, and it always reports success.
 */
package unnamed;

import java.util.Random;

public final class GrassPatchFeature extends WorldGenerator {
  
  private BlockPos4 plantBlock;

  public final boolean generate(World world, Random random, int x, int y, int z) {
     for(int i = 0; i < 64; ++i) {
        // A difference of two nextInt(8) calls gives an offset from -7 to 7; y uses nextInt(4), so
        // -3 to 3.
        int px = x + random.nextInt(8) - random.nextInt(8);
        int py = y + random.nextInt(4) - random.nextInt(4);
        int pz = z + random.nextInt(8) - random.nextInt(8);
        if(world.isAirBlock(px, py, pz) && world.getBlockState(px, py - 1, pz) == Blocks.grass) {
           world.setBlock(px, py, pz, Blocks.plant, 0, 2);
        }
     }
     return true;
  }
}
