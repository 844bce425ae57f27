package unnamed;

import java.util.Random;

/**
 * The common small tree: a straight trunk of at least the minimum height under a ball of leaves
 * of random size. With vines set, vines hang from the sides of the trunk.
 */
public final class OakTreeFeature extends Feature {
   private final int minTreeHeight;
   private final boolean vinesGrow;
   private final int metaWood;
   private final int metaLeaves;

   public OakTreeFeature(boolean notify) {
      this(notify, 4, 0, 0, false);
   }

   public OakTreeFeature(boolean notify, int minTreeHeight, int metaWood, int metaLeaves, boolean vinesGrow) {
      super(notify);
      this.minTreeHeight = minTreeHeight;
      this.metaWood = metaWood;
      this.metaLeaves = metaLeaves;
      this.vinesGrow = vinesGrow;
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      int height = this.minTreeHeight + random.nextInt(3);
      int radius = 2 + random.nextInt(2);
      Block ground = world.getBlockState(x, y - 1, z);
      if (y < 1 || y + height + radius > 256 || ground != Blocks.grass && ground != Blocks.dirt && ground != Blocks.farmland) {
         return false;
      }

      for (int dy = 0; dy <= height; ++dy) {
         Block block = world.getBlockState(x, y + dy, z);
         if (!isReplaceableBlock(block) && block.mapColor != Block2.leaves) {
            return false;
         }
      }

      this.setBlock(world, x, y - 1, z, Blocks.dirt);
      // The leaves form a ball around the top of the trunk, its outermost cells left out at random.
      int top = y + height - 1;
      for (int dx = -radius; dx <= radius; ++dx) {
         for (int dy = -radius + 1; dy <= radius - 1; ++dy) {
            for (int dz = -radius; dz <= radius; ++dz) {
               int distance = dx * dx + dy * dy + dz * dz;
               if (distance < radius * radius || distance == radius * radius && random.nextBoolean()) {
                  if (world.isAirBlock(x + dx, top + dy, z + dz)) {
                     this.setBlock(world, x + dx, top + dy, z + dz, Blocks.leaves, this.metaLeaves);
                  }
               }
            }
         }
      }

      for (int dy = 0; dy < height; ++dy) {
         this.setBlock(world, x, y + dy, z, Blocks.log, this.metaWood);
         if (this.vinesGrow && dy > 0) {
            // Each vine faces the trunk: 8 on its west side, 2 east, 1 north, 4 south.
            this.placeVine(world, random, x - 1, y + dy, z, 8);
            this.placeVine(world, random, x + 1, y + dy, z, 2);
            this.placeVine(world, random, x, y + dy, z - 1, 1);
            this.placeVine(world, random, x, y + dy, z + 1, 4);
         }
      }

      return true;
   }

   private void placeVine(World world, Random random, int x, int y, int z, int meta) {
      if (random.nextInt(3) == 0 && world.isAirBlock(x, y, z)) {
         this.setBlock(world, x, y, z, Blocks.vine, meta);
      }
   }
}
