package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A straight mineshaft corridor, three wide and three high, held up by a wooden frame every few
 * blocks; the shaft goes on past its far end.
 */
public final class MineCorridor extends StructurePiece {
   public MineCorridor() {
   }

   public MineCorridor(int type, Random random, BlockBox box, int orientation) {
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
    * A box of random length from the entrance at x, y, z, or null when it overlaps a piece.
    */
   public static BlockBox findPlacement(List pieces, Random random, int x, int y, int z, int orientation) {
      BlockBox box = BlockBox.fromFace(x, y, z, 0, 0, 0, 3, 3, 5 + random.nextInt(12), orientation);
      return StructurePiece.findIntersecting(pieces, box) == null ? box : null;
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

      int length = this.orientation % 2 == 0 ? this.boundingBox.getZSize() : this.boundingBox.getXSize();
      this.clearBox(world, box, 0, 0, 0, 2, 2, length - 1);
      for (int z = 2; z < length; z += 4) {
         this.placeBlockAt(world, Blocks.fence, 0, 0, 0, z, box);
         this.placeBlockAt(world, Blocks.fence, 0, 0, 1, z, box);
         this.placeBlockAt(world, Blocks.fence, 0, 2, 0, z, box);
         this.placeBlockAt(world, Blocks.fence, 0, 2, 1, z, box);
         this.fillHollowBox(world, box, 0, 2, z, 2, 2, z, Blocks.planks, Blocks.planks, false);
      }

      return true;
   }
}
