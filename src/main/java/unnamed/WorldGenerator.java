package unnamed;

import java.util.Random;

/**
 * A feature that places blocks into the world around a given position. With block notify set,
 * placed blocks also notify their neighbours and clients; otherwise they are only sent to clients.
 */
public abstract class WorldGenerator {
   private final boolean doBlockNotify;

   public WorldGenerator() {
      this(false);
   }

   public WorldGenerator(boolean doBlockNotify) {
      this.doBlockNotify = doBlockNotify;
   }

   public abstract boolean generate(World world, Random random, int x, int y, int z);

   /**
    * Does nothing by default; generators whose size can be scaled override it.
    */
   public void setScale(double scaleX, double scaleY, double scaleZ) {
   }

   public void setBlock(World world, int x, int y, int z, Block block) {
      this.setBlock(world, x, y, z, block, 0);
   }

   public void setBlock(World world, int x, int y, int z, Block block, int meta) {
      if(this.doBlockNotify) {
         world.setBlock(x, y, z, block, meta, 3);
      } else {
         world.setBlock(x, y, z, block, meta, 2);
      }
   }
}
