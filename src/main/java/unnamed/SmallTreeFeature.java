package unnamed;

import java.util.Random;

/**
 * A small conifer: a trunk under rings of leaves that narrow towards the top.
 */
public final class SmallTreeFeature extends Feature {
   public SmallTreeFeature(boolean notify) {
      super(notify);
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      int height = 5 + random.nextInt(4);
      int bareTrunk = 1 + random.nextInt(2);
      Block ground = world.getBlockState(x, y - 1, z);
      if (y < 1 || y + height + 2 > 256 || ground != Blocks.grass && ground != Blocks.dirt && ground != Blocks.farmland) {
         return false;
      }

      for (int dy = 0; dy <= height; ++dy) {
         if (!isReplaceableBlock(world.getBlockState(x, y + dy, z))) {
            return false;
         }
      }

      this.setBlock(world, x, y - 1, z, Blocks.dirt);
      // Leaves from the top of the trunk down to the bare part, one ring wider every two levels.
      for (int level = y + height; level >= y + bareTrunk; --level) {
         int radius = Math.min((y + height - level + 1) / 2, 2);
         for (int dx = -radius; dx <= radius; ++dx) {
            for (int dz = -radius; dz <= radius; ++dz) {
               if ((Math.abs(dx) != radius || Math.abs(dz) != radius || radius == 0) && world.isAirBlock(x + dx, level, z + dz)) {
                  this.setBlock(world, x + dx, level, z + dz, Blocks.leaves, 1);
               }
            }
         }
      }

      for (int dy = 0; dy < height; ++dy) {
         this.setBlock(world, x, y + dy, z, Blocks.log, 1);
      }

      return true;
   }
}
