package unnamed;

import java.util.Random;

/**
 * The large conifer: a 2x2 trunk under a cone of leaves that widens downwards; the tall kind grows
 * higher and carries a longer cone.
 */
public final class TallTreeFeature extends AbstractTreeGenerator {
   private boolean tall;

   public TallTreeFeature(boolean notify, boolean tall) {
      super(notify, tall ? 16 : 11, 6, 1, 1);
      this.tall = tall;
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      int height = this.getTreeHeight(random);
      if (!this.canGrowTree(world, random, x, y, z, height)) {
         return false;
      }

      // The cone covers the top half of the tall kind and the top third of the other.
      int crown = this.tall ? height / 2 : height / 3;
      for (int fromTop = 0; fromTop <= crown; ++fromTop) {
         this.placeCanopy(world, x, y + height - fromTop, z, Math.min(fromTop / 2, 3));
      }

      for (int dy = 0; dy < height; ++dy) {
         this.setBlock(world, x, y + dy, z, Blocks.log, this.trunkMetadata);
         this.setBlock(world, x + 1, y + dy, z, Blocks.log, this.trunkMetadata);
         this.setBlock(world, x, y + dy, z + 1, Blocks.log, this.trunkMetadata);
         this.setBlock(world, x + 1, y + dy, z + 1, Blocks.log, this.trunkMetadata);
      }

      return true;
   }
}
