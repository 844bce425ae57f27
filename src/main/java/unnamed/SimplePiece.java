package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A plain straight stronghold corridor, 5 by 5 by 9, open at its far end.
 */
public class SimplePiece extends GeneratedPiece {
   public SimplePiece() {
   }

   public SimplePiece(int type, Random random, BlockBox box, int orientation) {
      super(type);
      this.orientation = orientation;
      this.floorBlock = this.pickFloorBlock(random);
      this.boundingBox = box;
   }

   @Override
   public void addChildren(StructurePiece start, List pieces, Random random) {
      this.getNextComponent((StructureWorldAccess)start, pieces, random, 1, 1);
   }

   /**
    * Returns null when the box reaches below y 11 or overlaps a piece in pieces.
    */
   public static SimplePiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int type) {
      BlockBox box = BlockBox.fromFace(x, y, z, -1, -1, 0, 5, 5, 9, orientation);
      return isValidBox(box) && StructurePiece.findIntersecting(pieces, box) == null ? new SimplePiece(type, random, box, orientation) : null;
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      if (this.isTouchingSolid(world, box)) {
         return false;
      }

      this.fillWithPlacer(world, box, 0, 0, 0, 4, 4, 8, true, random, StructureSpawner.getInstance());
      this.placeFloorBlock(world, box, this.floorBlock, 1, 1, 0);
      this.clearBox(world, box, 1, 1, 8, 3, 3, 8);
      return true;
   }
}
