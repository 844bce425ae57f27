package unnamed;

import java.util.Random;

/**
 * Cacti: 10 tries around the position, each growing a cactus of 1 to 3 into air where it can
 * stand.
 */
public final class CactusFeature extends WorldGenerator {
   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      for (int i = 0; i < 10; ++i) {
         int px = x + random.nextInt(8) - random.nextInt(8);
         int py = y + random.nextInt(4) - random.nextInt(4);
         int pz = z + random.nextInt(8) - random.nextInt(8);
         if (world.isAirBlock(px, py, pz)) {
            int height = 1 + random.nextInt(random.nextInt(3) + 1);

            for (int dy = 0; dy < height; ++dy) {
               if (Blocks.cactus.canBeConnectedTo(world, px, py + dy, pz)) {
                  world.setBlock(px, py + dy, pz, Blocks.cactus, 0, 2);
               }
            }
         }
      }

      return true;
   }
}
