package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Mineshaft stairs: from the entrance the passage steps down one block at a time to a landing four
 * blocks lower, where the shaft goes on.
 */
public final class MineStairs extends StructurePiece {
   public MineStairs() {
   }

   public MineStairs(int type, Random random, BlockBox box, int orientation) {
      super(type);
      this.orientation = orientation;
      this.boundingBox = box;
   }

   @Override
   public void writeToNbt(NbtCompound tag) {
   }

   @Override
   public void readFromNbt(NbtCompound tag) {
   }

   /**
    * The box reaching from the entrance at x, y, z down to the landing, or null when it goes below
    * y 10 or overlaps a piece.
    */
   public static BlockBox findPlacement(List pieces, Random random, int x, int y, int z, int orientation) {
      BlockBox box = BlockBox.fromFace(x, y, z, 0, -4, 0, 3, 7, 6, orientation);
      return box.minY >= 10 && StructurePiece.findIntersecting(pieces, box) == null ? box : null;
   }

   @Override
   public void addChildren(StructurePiece start, List pieces, Random random) {
      CavePieces.extend(start, pieces, random, this.boundingBox, this.orientation, 0, this.componentType);
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      if (this.isTouchingSolid(world, box)) {
         return false;
      }

      // The entrance floor is at local y 4; each step down is one lower, the landing at 0.
      for (int z = 0; z < 6; ++z) {
         int floor = Math.max(4 - z, 0);
         this.clearBox(world, box, 0, floor, z, 2, floor + 2, z);
      }

      return true;
   }
}
