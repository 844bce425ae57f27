/*
 * Builds a log structure on dirt: generate sinks y through replaceable blocks, gives up unless
 * that block is dirt, and fills rings that shrink with height above a random base and mirrored
 * below it. It then extends log columns downward until they are blocked.
 */
package unnamed;

import java.util.Random;

public final class TreeFeature extends WorldGenerator {
   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      while (world.isReplaceable(x, y, z) && y > 2) {
         y--;
      }

      if (world.getBlockState(x, y, z) != Blocks.dirt) {
         return false;
      }

      int baseY = y + random.nextInt(4);
      int height = random.nextInt(4) + 7;
      // height is 7..10 and radius is height/4 plus 0 or 1, so 1..3; one roll in sixty with radius
      // above 1 lifts baseY by 10..39.
      int radius = height / 4 + random.nextInt(2);
      if (radius > 1 && random.nextInt(60) == 0) {
         baseY += 10 + random.nextInt(30);
      }

      // tapered body, mirrored above and below the base level
      for (int dy = 0; dy < height; dy++) {
         // Shrinks linearly with dy; height 8, radius 2 and dy 4 give 1.0.
         float layerRadius = (1.0F - (float)dy / height) * radius;
         int extent = MathHelper.floatToInt(layerRadius);

         for (int dx = -extent; dx <= extent; dx++) {
            float fx = MathHelper.abs(dx) - 0.25F;

            for (int dz = -extent; dz <= extent; dz++) {
               float fz = MathHelper.abs(dz) - 0.25F;
               // The centre cell is always taken; outer-edge cells are kept only three times in
               // four.
               if ((dx == 0 && dz == 0 || fx * fx + fz * fz <= layerRadius * layerRadius)
                  && (dx != -extent && dx != extent && dz != -extent && dz != extent
                     || random.nextFloat() <= 0.75F)) {
                  Block block = world.getBlockState(x + dx, baseY + dy, z + dz);
                  if (block.mapColor == Block2.air
                        || block == Blocks.grass
                        || block == Blocks.dirt
                        || block == Blocks.sand) {
                     this.setBlock(world, x + dx, baseY + dy, z + dz, Blocks.log);
                  }

                  // The lower mirror skips dy 0, already placed, and layers whose extent is 1 or
                  // less.
                  if (dy != 0 && extent > 1) {
                     Block below = world.getBlockState(x + dx, baseY - dy, z + dz);
                     if (below.mapColor == Block2.air
                           || below == Blocks.grass
                           || below == Blocks.dirt
                           || below == Blocks.sand) {
                        this.setBlock(world, x + dx, baseY - dy, z + dz, Blocks.log);
                     }
                  }
               }
            }
         }
      }

      int trunkRadius = radius - 1;
      // Clamped to 0..1, giving one column or a 3x3 block of columns.
      if (trunkRadius < 0) {
         trunkRadius = 0;
      } else if (trunkRadius > 1) {
         trunkRadius = 1;
      }

      // extend the column downwards, skipping gaps at the corners
      for (int dx = -trunkRadius; dx <= trunkRadius; dx++) {
         for (int dz = -trunkRadius; dz <= trunkRadius; dz++) {
            int columnY = baseY - 1;
            int countdown = 50;
            // Corner columns start with a countdown of 0..4 instead of 50, so gaps appear in them
            // sooner.
            if (Math.abs(dx) == 1 && Math.abs(dz) == 1) {
               countdown = random.nextInt(5);
            }

            while (columnY > 50) {
               Block block = world.getBlockState(x + dx, columnY, z + dz);
               if (block.mapColor != Block2.air
                     && block != Blocks.grass
                     && block != Blocks.dirt
                     && block != Blocks.sand
                     && block != Blocks.log) {
                  break;
               }

               this.setBlock(world, x + dx, columnY, z + dz, Blocks.log);
               columnY--;
               // Once the countdown runs out, 1..5 blocks are skipped and a fresh 0..4 countdown
               // is drawn.
               if (--countdown <= 0) {
                  columnY -= random.nextInt(5) + 1;
                  countdown = random.nextInt(5);
               }
            }
         }
      }

      return true;
   }
}
