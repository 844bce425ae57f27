package unnamed;

import java.util.Random;

/**
 * The mega spruce: a 2x2 trunk of 13 to 29 blocks under a cone of leaves, short for the common
 * kind and long for the tall kind. After it grows, the ground around it turns to podzol.
 */
public final class TallTreeFeature extends AbstractTreeGenerator {
   private boolean tall;

   public TallTreeFeature(boolean notify, boolean tall) {
      super(notify, 13, 15, 1, 1);
      this.tall = tall;
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      int height = this.getTreeHeight(random);
      if (!this.canGrowTree(world, random, x, y, z, height)) {
         return false;
      } else {
         this.placeCrown(world, x, z, y + height, 0, random);

         for (int dy = 0; dy < height; ++dy) {
            this.placeLog(world, x, y + dy, z);
            if (dy < height - 1) {
               this.placeLog(world, x + 1, y + dy, z);
               this.placeLog(world, x + 1, y + dy, z + 1);
               this.placeLog(world, x, y + dy, z + 1);
            }
         }

         return true;
      }
   }

   private void placeLog(World world, int x, int y, int z) {
      Block block = world.getBlockState(x, y, z);
      if (block.mapColor == Block2.air || block.mapColor == Block2.leaves) {
         this.setBlock(world, x, y, z, Blocks.log, this.trunkMetadata);
      }

   }

   /**
    * Leaf layers from the top down, widening towards the bottom of the crown; every other layer
    * that would repeat the width above gets one more.
    */
   private void placeCrown(World world, int x, int z, int topY, int baseRadius, Random random) {
      int crownHeight = random.nextInt(5);
      if (this.tall) {
         crownHeight += this.baseHeight;
      } else {
         crownHeight += 3;
      }

      int lastRadius = 0;

      for (int level = topY - crownHeight; level <= topY; ++level) {
         int fromTop = topY - level;
         int radius = baseRadius + MathHelper.floorFloat((float)fromTop / (float)crownHeight * 3.5F);
         this.placeCanopy(world, x, level, z, radius + (fromTop > 0 && radius == lastRadius && (level & 1) == 0 ? 1 : 0));
         lastRadius = radius;
      }

   }

   @Override
   public void postProcess(World world, Random random, int x, int y, int z) {
      this.placePodzolPatch(world, x - 1, y, z - 1);
      this.placePodzolPatch(world, x + 2, y, z - 1);
      this.placePodzolPatch(world, x - 1, y, z + 2);
      this.placePodzolPatch(world, x + 2, y, z + 2);

      for (int i = 0; i < 5; ++i) {
         int cell = random.nextInt(64);
         int cellX = cell % 8;
         int cellZ = cell / 8;
         if (cellX == 0 || cellX == 7 || cellZ == 0 || cellZ == 7) {
            this.placePodzolPatch(world, x - 3 + cellX, y, z - 3 + cellZ);
         }
      }

   }

   private void placePodzolPatch(World world, int x, int y, int z) {
      for (int dx = -2; dx <= 2; ++dx) {
         for (int dz = -2; dz <= 2; ++dz) {
            if (Math.abs(dx) != 2 || Math.abs(dz) != 2) {
               this.placePodzol(world, x + dx, y, z + dz);
            }
         }
      }

   }

   /**
    * Searches down from two above to three below for grass or dirt and turns it to podzol.
    */
   private void placePodzol(World world, int x, int y, int z) {
      for (int level = y + 2; level >= y - 3; --level) {
         Block block = world.getBlockState(x, level, z);
         if (block == Blocks.grass || block == Blocks.dirt) {
            this.setBlock(world, x, level, z, Blocks.dirt, 2);
            break;
         }

         if (block.mapColor != Block2.air && level < y) {
            break;
         }
      }

   }
}
