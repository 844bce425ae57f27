package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A 5 by 5 by 5 stronghold corridor turning left: the next piece attaches on the left side, where
 * the wall is opened.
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
      if (this.orientation != 2 && this.orientation != 3) {
         this.addChildLeft((StructureWorldAccess)start, pieces, random, 1, 1);
      } else {
         this.addChildRight((StructureWorldAccess)start, pieces, random, 1, 1);
      }

   }

   /**
    * Returns null when the box reaches below y 11 or overlaps a piece in pieces.
    */
   public static ChamberPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int type) {
      BlockBox box = BlockBox.fromFace(x, y, z, -1, -1, 0, 5, 5, 5, orientation);
      return isValidBox(box) && StructurePiece.findIntersecting(pieces, box) == null ? new ChamberPiece(type, random, box, orientation) : null;
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      if (this.isTouchingSolid(world, box)) {
         return false;
      } else {
         this.fillWithPlacer(world, box, 0, 0, 0, 4, 4, 4, true, random, StructureSpawner.getInstance());
         this.placeFloorBlock(world, box, this.floorBlock, 1, 1, 0);
         if (this.orientation != 2 && this.orientation != 3) {
            this.fillHollowBox(world, box, 0, 1, 1, 0, 3, 3, Blocks.air, Blocks.air, false);
         } else {
            this.fillHollowBox(world, box, 4, 1, 1, 4, 3, 3, Blocks.air, Blocks.air, false);
         }

         return true;
      }
   }
}
