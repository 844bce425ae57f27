package unnamed;

import java.util.Random;

/**
 * Reeds: a few tries around the position, each growing a stalk of random height on an air spot
 * where reeds can stand.
 */
public final class HeightOreFeature extends WorldGenerator {
   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      for (int i = 0; i < 16; ++i) {
         int px = x + random.nextInt(7) - 3;
         int pz = z + random.nextInt(7) - 3;
         int height = 1 + random.nextInt(3);
         for (int dy = 0; dy < height && world.isAirBlock(px, y + dy, pz) && Blocks.reeds.canBeConnectedTo(world, px, y + dy, pz); ++dy) {
            world.setBlock(px, y + dy, pz, Blocks.reeds, 0, 2);
         }
      }

      return true;
   }
}
