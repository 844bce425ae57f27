package unnamed;

import java.util.Random;

/**
 * An ore vein: a random walk of count steps from the given spot, one block along a random axis per
 * step, turning the stone it passes into the ore. Only stone is replaced.
 */
public final class OreFeature extends WorldGenerator {
   private Block block;
   private int count;

   public OreFeature(Block block, int count) {
      this.block = block;
      this.count = count;
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      for (int step = 0; step < this.count; ++step) {
         // A step into a chunk that is not loaded is skipped, so a vein never makes the world
         // generate (and decorate) a neighbour while this chunk is being decorated.
         if (world.isAreaLoaded(x, y, z, x, y, z) && world.getBlockState(x, y, z) == Blocks.stone) {
            world.setBlock(x, y, z, this.block, 0, 2);
         }

         int offset = random.nextBoolean() ? 1 : -1;
         switch (random.nextInt(3)) {
            case 0: x += offset; break;
            case 1: y += offset; break;
            default: z += offset; break;
         }
      }

      return true;
   }
}
