package unnamed;

import java.util.Random;

/**
 * Cacti: a few tries around the position, each growing a cactus of random height into air where
 * it can stand.
 */
public final class CactusFeature extends WorldGenerator {
   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      for (int i = 0; i < 8; ++i) {
         int px = x + random.nextInt(11) - 5;
         int py = y + random.nextInt(5) - 2;
         int pz = z + random.nextInt(11) - 5;
         int height = 1 + random.nextInt(3);
         for (int dy = 0; dy < height && world.isAirBlock(px, py + dy, pz) && Blocks.cactus.canBeConnectedTo(world, px, py + dy, pz); ++dy) {
            world.setBlock(px, py + dy, pz, Blocks.cactus, 0, 2);
         }
      }

      return true;
   }
}
