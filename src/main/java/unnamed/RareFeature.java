package unnamed;

import java.util.Random;

/**
 * A huge mushroom on dirt, grass or mycelium: a stem under a cap, flat for the brown kind and
 * hanging down at the rim for the red. Metadata 10 gives the stem look, 14 the cap on every side.
 */
public final class RareFeature extends WorldGenerator {
   /** 0 for the brown kind, 1 for the red, -1 to pick one at random each time. */
   private int kind = -1;

   public RareFeature() {
   }

   public RareFeature(int kind) {
      this.kind = kind;
   }

   /** Same as generate: grows the mushroom there when it fits. */
   public final boolean place(World world, Random random, int x, int y, int z) {
      return this.generate(world, random, x, y, z);
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      boolean brown = this.kind < 0 ? random.nextBoolean() : this.kind == 0;
      Block mushroom = brown ? Blocks.brownMushroomBlock : Blocks.redMushroomBlock;
      int height = 4 + random.nextInt(3);
      int radius = brown ? 3 : 2;
      Block ground = world.getBlockState(x, y - 1, z);
      if (y < 1 || y + height + 1 >= 256 || ground != Blocks.dirt && ground != Blocks.grass && ground != Blocks.mycelium) {
         return false;
      }

      for (int dx = -radius; dx <= radius; ++dx) {
         for (int dz = -radius; dz <= radius; ++dz) {
            for (int level = y + (dx == 0 && dz == 0 ? 0 : height - 2); level <= y + height; ++level) {
               if (!world.isAirBlock(x + dx, level, z + dz) && world.getBlockState(x + dx, level, z + dz).mapColor != Block2.leaves) {
                  return false;
               }
            }
         }
      }

      this.setBlock(world, x, y - 1, z, Blocks.dirt);
      for (int dy = 0; dy < height; ++dy) {
         this.setBlock(world, x, y + dy, z, mushroom, 10);
      }

      for (int dx = -radius; dx <= radius; ++dx) {
         for (int dz = -radius; dz <= radius; ++dz) {
            int distance = dx * dx + dz * dz;
            if (distance <= radius * radius) {
               this.setBlock(world, x + dx, y + height, z + dz, mushroom, 14);
               // The red cap's rim hangs two blocks down.
               if (!brown && distance > (radius - 1) * (radius - 1)) {
                  this.setBlock(world, x + dx, y + height - 1, z + dz, mushroom, 14);
                  this.setBlock(world, x + dx, y + height - 2, z + dz, mushroom, 14);
               }
            }
         }
      }

      return true;
   }
}
