package unnamed;

import java.util.Random;

/**
 * The savanna tree: a trunk that leans off to one side near the top under a flat crown of leaves.
 */
public final class AcaciaTreeFeature extends Feature {
   public AcaciaTreeFeature(boolean notify) {
      super(notify);
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      int straight = 3 + random.nextInt(3);
      int lean = 1 + random.nextInt(3);
      int height = straight + lean;
      Block ground = world.getBlockState(x, y - 1, z);
      if (y < 1 || y + height + 2 > 256 || ground != Blocks.grass && ground != Blocks.dirt) {
         return false;
      }

      for (int dy = 0; dy <= height; ++dy) {
         if (!isReplaceableBlock(world.getBlockState(x, y + dy, z))) {
            return false;
         }
      }

      this.setBlock(world, x, y - 1, z, Blocks.dirt);
      int direction = random.nextInt(4);
      int stepX = direction == 0 ? 1 : (direction == 1 ? -1 : 0);
      int stepZ = direction == 2 ? 1 : (direction == 3 ? -1 : 0);
      int trunkX = x;
      int trunkZ = z;
      for (int dy = 0; dy < height; ++dy) {
         if (dy >= straight) {
            trunkX += stepX;
            trunkZ += stepZ;
         }

         if (isReplaceableBlock(world.getBlockState(trunkX, y + dy, trunkZ))) {
            this.setBlock(world, trunkX, y + dy, trunkZ, Blocks.log2);
         }
      }

      // The crown: a wide flat layer of leaves with a narrower one above it.
      int top = y + height;
      this.placeLeafLayer(world, trunkX, top - 1, trunkZ, 3);
      this.placeLeafLayer(world, trunkX, top, trunkZ, 1 + random.nextInt(2));
      return true;
   }

   private void placeLeafLayer(World world, int x, int y, int z, int radius) {
      for (int dx = -radius; dx <= radius; ++dx) {
         for (int dz = -radius; dz <= radius; ++dz) {
            if (dx * dx + dz * dz <= radius * radius && world.isAirBlock(x + dx, y, z + dz)) {
               this.setBlock(world, x + dx, y, z + dz, Blocks.leaves2);
            }
         }
      }
   }
}
