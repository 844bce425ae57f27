package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A mineshaft crossing: a three by three cell from which the shaft goes on ahead, to the left and
 * to the right.
 */
public final class MineCrossing extends StructurePiece {
   public MineCrossing() {
   }

   public MineCrossing(int type, Random random, BlockBox box, int orientation) {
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
    * The cell at the entrance x, y, z, or null when it overlaps a piece.
    */
   public static BlockBox findPlacement(List pieces, Random random, int x, int y, int z, int orientation) {
      BlockBox box = BlockBox.fromFace(x, y, z, 0, 0, 0, 3, 3, 3, orientation);
      return StructurePiece.findIntersecting(pieces, box) == null ? box : null;
   }

   @Override
   public void addChildren(StructurePiece start, List pieces, Random random) {
      CavePieces.extend(start, pieces, random, this.boundingBox, this.orientation, 0, this.componentType);
      CavePieces.extend(start, pieces, random, this.boundingBox, (this.orientation + 1) % 4, 0, this.componentType);
      CavePieces.extend(start, pieces, random, this.boundingBox, (this.orientation + 3) % 4, 0, this.componentType);
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      if (this.isTouchingSolid(world, box)) {
         return false;
      }

      this.clearBox(world, box, 0, 0, 0, 2, 2, 2);
      this.placeBlockAt(world, Blocks.torch, 0, 1, 0, 1, box);
      return true;
   }
}
