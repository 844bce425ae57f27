package unnamed;

import java.util.Random;

/**
 * The big tree: a tall trunk with a few branches leading out from its upper half, each ending in
 * a ball of leaves, and one more ball on the top.
 */
public final class FireTypeInfo extends Feature {
   public FireTypeInfo(boolean notify) {
      super(notify);
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      int height = 8 + random.nextInt(7);
      Block ground = world.getBlockState(x, y - 1, z);
      if (y < 1 || y + height + 3 > 256 || ground != Blocks.grass && ground != Blocks.dirt && ground != Blocks.farmland) {
         return false;
      }

      for (int dy = 0; dy < height; ++dy) {
         if (!isReplaceableBlock(world.getBlockState(x, y + dy, z))) {
            return false;
         }
      }

      this.setBlock(world, x, y - 1, z, Blocks.dirt);
      int branches = 2 + random.nextInt(3);
      for (int i = 0; i < branches; ++i) {
         int startY = y + height / 2 + random.nextInt(height - height / 2);
         double angle = random.nextDouble() * Math.PI * 2.0D;
         int length = 2 + random.nextInt(3);
         int endX = x + (int)Math.round(Math.cos(angle) * length);
         int endZ = z + (int)Math.round(Math.sin(angle) * length);
         int endY = Math.min(startY + length / 2 + 1, y + height);
         this.placeLeafBall(world, endX, endY, endZ, 2);
         for (int step = 1; step <= length; ++step) {
            int bx = x + (endX - x) * step / length;
            int by = startY + (endY - startY) * step / length;
            int bz = z + (endZ - z) * step / length;
            Block block = world.getBlockState(bx, by, bz);
            if (isReplaceableBlock(block) || block.mapColor == Block2.leaves) {
               this.setBlock(world, bx, by, bz, Blocks.log);
            }
         }
      }

      this.placeLeafBall(world, x, y + height, z, 2 + random.nextInt(2));
      for (int dy = 0; dy < height; ++dy) {
         this.setBlock(world, x, y + dy, z, Blocks.log);
      }

      return true;
   }

   /**
    * Fills air within the radius around the centre with leaves.
    */
   private void placeLeafBall(World world, int x, int y, int z, int radius) {
      for (int dx = -radius; dx <= radius; ++dx) {
         for (int dy = -radius; dy <= radius; ++dy) {
            for (int dz = -radius; dz <= radius; ++dz) {
               if (dx * dx + dy * dy + dz * dz <= radius * radius && world.isAirBlock(x + dx, y + dy, z + dz)) {
                  this.setBlock(world, x + dx, y + dy, z + dz, Blocks.leaves);
               }
            }
         }
      }
   }
}
