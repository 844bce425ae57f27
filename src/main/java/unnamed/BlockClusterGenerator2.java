package unnamed;

import java.util.Random;

/**
 * Scatters a plant: a number of tries around the position, each placing block with metadata into
 * air where the block can stay.
 */
public final class BlockClusterGenerator2 extends WorldGenerator {
   public Block block;
   public int metadata;

   public BlockClusterGenerator2(Block block) {
      this.block = block;
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      for (int i = 0; i < 48; ++i) {
         int px = x + random.nextInt(13) - 6;
         int py = y + random.nextInt(5) - 2;
         int pz = z + random.nextInt(13) - 6;
         if (world.isAirBlock(px, py, pz) && this.block.canBeConnectedTo(world, px, py, pz)) {
            world.setBlock(px, py, pz, this.block, this.metadata, 2);
         }
      }

      return true;
   }
}
