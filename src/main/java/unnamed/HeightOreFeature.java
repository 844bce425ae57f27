package unnamed;

import java.util.Random;

/**
 * Reeds: 20 tries around the position, each growing a stalk of 2 to 4 on an air spot beside
 * water.
 */
public final class HeightOreFeature extends WorldGenerator {
   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      for (int i = 0; i < 20; ++i) {
         int px = x + random.nextInt(4) - random.nextInt(4);
         int pz = z + random.nextInt(4) - random.nextInt(4);
         if (world.isAirBlock(px, y, pz) && (world.getBlockState(px - 1, y - 1, pz).mapColor == Block2.water || world.getBlockState(px + 1, y - 1, pz).mapColor == Block2.water || world.getBlockState(px, y - 1, pz - 1).mapColor == Block2.water || world.getBlockState(px, y - 1, pz + 1).mapColor == Block2.water)) {
            int height = 2 + random.nextInt(random.nextInt(3) + 1);

            for (int dy = 0; dy < height; ++dy) {
               if (Blocks.reeds.canBeConnectedTo(world, px, y + dy, pz)) {
                  world.setBlock(px, y + dy, pz, Blocks.reeds, 0, 2);
               }
            }
         }
      }

      return true;
   }
}
