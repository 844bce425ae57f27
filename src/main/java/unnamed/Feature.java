/*
 * Abstract base for world generation features, with a static replaceable-block test and an empty
 * postProcess hook that subclasses can override.
 */
package unnamed;

import java.util.Random;

public abstract class Feature extends WorldGenerator {
   private NbtList settings;

   /**
    * True when the block's mapColor is one of two materials, or when the block is one of six
    * listed plant blocks, all by identity.
    */
   public static boolean isReplaceableBlock(Block blockIn) {
      return blockIn.mapColor == Block2.noMaterial || blockIn.mapColor == Block2.plantMaterial || blockIn == Blocks.plant1 || blockIn == Blocks.plant2 || blockIn == Blocks.plant3 || blockIn == Blocks.plant4 || blockIn == Blocks.plant5 || blockIn == Blocks.plant6;
   }

   public Feature(boolean flag) {
      super(flag);
   }

   public void postProcess(World world, Random r, int i, int j, int k) {}
}
