/*
 * Builds an obsidian pillar of random height and radius on a base block chosen at construction. It
 * first checks that the target spot can grow and that the whole round footprint rests on that
 * block, returning false otherwise. It then fills the disc layer by layer, stops below y 256, puts
 * an EnderCrystalEntity centred on the top and places bedrock in that top block.
 */
package unnamed;

import java.util.Random;

public final class GiantTreeFeature extends WorldGenerator {
   private ItemEntity droppedItem;
   private Block block;

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      if (world.canGrowAt(x, y, z) && world.getBlockState(x, y - 1, z) == this.block) {
         // Height is 6 to 37 blocks and radius 1 to 4.
         int height = random.nextInt(32) + 6;
         int radius = random.nextInt(4) + 1;

         // the whole circular footprint must stand on the base block
         for(int blockX = x - radius; blockX <= x + radius; ++blockX) {
            for(int blockZ = z - radius; blockZ <= z + radius; ++blockZ) {
               int dx = blockX - x;
               int dz = blockZ - z;
               // The +1 widens the disc: with radius 2, offset (1, 2) gives 5 and is inside, while
               // (2, 2) gives 8 and is outside.
               if (dx * dx + dz * dz <= radius * radius + 1 && world.getBlockState(blockX, y - 1, blockZ) != this.block) {
                  return false;
               }
            }
         }

         for(int blockY = y; blockY < y + height && blockY < 256; ++blockY) {
            for(int blockX = x - radius; blockX <= x + radius; ++blockX) {
               for(int blockZ = z - radius; blockZ <= z + radius; ++blockZ) {
                  int dx = blockX - x;
                  int dz = blockZ - z;
                  if (dx * dx + dz * dz <= radius * radius + 1) {
                     // Flag 2 is passed on to setBlockWithFlags with data 0 for every pillar
                     // block.
                     world.setBlockWithFlags(blockX, blockY, blockZ, Blocks.obsidian, 0, 2);
                  }
               }
            }
         }

         EnderCrystalEntity crystal;
         (crystal = new EnderCrystalEntity(world)).setLocationAndAngles(x + 0.5F, y + height, z + 0.5F, random.nextFloat() * 360.0F, 0.0F);
         world.addEntity(crystal);
         world.setBlockWithFlags(x, y + height, z, Blocks.bedrock, 0, 2);
         return true;
      } else {
         return false;
      }
   }

   public GiantTreeFeature(Block block) {
      this.block = block;
   }
}
