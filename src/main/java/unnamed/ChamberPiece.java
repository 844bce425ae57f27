package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A 7 by 5 by 7 stronghold chamber with an opening in the middle of every wall: the next pieces
 * attach ahead, on the left and on the right.
 */
public class ChamberPiece extends GeneratedPiece {
   public ChamberPiece() {
   }

   public ChamberPiece(int type, Random random, BlockBox box, int orientation) {
      super(type);
      this.orientation = orientation;
      this.floorBlock = this.pickFloorBlock(random);
      this.boundingBox = box;
   }

   @Override
   public void addChildren(StructurePiece start, List pieces, Random random) {
      this.getNextComponent((StructureWorldAccess)start, pieces, random, 2, 1);
      this.addChildLeft((StructureWorldAccess)start, pieces, random, 1, 2);
      this.addChildRight((StructureWorldAccess)start, pieces, random, 1, 2);
   }

   /**
    * Returns null when the box reaches below y 11 or overlaps a piece in pieces.
    */
   public static ChamberPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int type) {
      BlockBox box = BlockBox.fromFace(x, y, z, -2, -1, 0, 7, 5, 7, orientation);
      return isValidBox(box) && StructurePiece.findIntersecting(pieces, box) == null ? new ChamberPiece(type, random, box, orientation) : null;
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      if (this.isTouchingSolid(world, box)) {
         return false;
      }

      this.fillWithPlacer(world, box, 0, 0, 0, 6, 4, 6, true, random, StructureSpawner.getInstance());
      this.placeFloorBlock(world, box, this.floorBlock, 2, 1, 0);
      this.clearBox(world, box, 2, 1, 6, 4, 3, 6);
      this.clearBox(world, box, 0, 1, 2, 0, 3, 4);
      this.clearBox(world, box, 6, 1, 2, 6, 3, 4);
      this.placeBlockAt(world, Blocks.torch, 0, 3, 3, 3, box);
      return true;
   }
}
