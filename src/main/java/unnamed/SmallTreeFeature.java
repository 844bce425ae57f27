package unnamed;

import java.util.Random;

/**
 * A spruce of 6 to 9 blocks whose leaf rings widen and narrow by turns down the trunk.
 */
public final class SmallTreeFeature extends Feature {
   public SmallTreeFeature(boolean notify) {
      super(notify);
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      int height = random.nextInt(4) + 6;
      int bareTrunk = 1 + random.nextInt(2);
      int leafLevels = height - bareTrunk;
      int maxRadius = 2 + random.nextInt(2);
      boolean valid = true;
      if (y >= 1 && y + height + 1 <= 256) {
         for (int level = y; level <= y + 1 + height && valid; ++level) {
            int radius = level - y < bareTrunk ? 0 : maxRadius;

            for (int bx = x - radius; bx <= x + radius && valid; ++bx) {
               for (int bz = z - radius; bz <= z + radius && valid; ++bz) {
                  if (level >= 0 && level < 256) {
                     Block block = world.getBlockState(bx, level, bz);
                     if (block.mapColor != Block2.air && block.mapColor != Block2.leaves) {
                        valid = false;
                     }
                  } else {
                     valid = false;
                  }
               }
            }
         }

         if (!valid) {
            return false;
         } else {
            Block ground = world.getBlockState(x, y - 1, z);
            if ((ground == Blocks.grass || ground == Blocks.dirt || ground == Blocks.farmland) && y < 256 - height - 1) {
               this.setBlock(world, x, y - 1, z, Blocks.dirt);
               int radius = random.nextInt(2);
               int limit = 1;
               int reset = 0;

               // From the top down, each ring grows by one until it reaches the limit, then
               // starts again small while the limit grows up to maxRadius.
               for (int i = 0; i <= leafLevels; ++i) {
                  int level = y + height - i;

                  for (int bx = x - radius; bx <= x + radius; ++bx) {
                     int dx = bx - x;

                     for (int bz = z - radius; bz <= z + radius; ++bz) {
                        int dz = bz - z;
                        if ((Math.abs(dx) != radius || Math.abs(dz) != radius || radius <= 0) && !world.getBlockState(bx, level, bz).opaqueCube) {
                           this.setBlock(world, bx, level, bz, Blocks.leaves, 1);
                        }
                     }
                  }

                  if (radius >= limit) {
                     radius = reset;
                     reset = 1;
                     ++limit;
                     if (limit > maxRadius) {
                        limit = maxRadius;
                     }
                  } else {
                     ++radius;
                  }
               }

               int topGap = random.nextInt(3);

               for (int dy = 0; dy < height - topGap; ++dy) {
                  Block block = world.getBlockState(x, y + dy, z);
                  if (block.mapColor == Block2.air || block.mapColor == Block2.leaves) {
                     this.setBlock(world, x, y + dy, z, Blocks.log, 1);
                  }
               }

               return true;
            } else {
               return false;
            }
         }
      } else {
         return false;
      }
   }
}
