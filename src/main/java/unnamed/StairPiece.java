package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A stronghold stairway leading up: entered at the bottom, it climbs six steps of stone bricks to
 * an opening at the top of its far wall.
 */
public class StairPiece extends GeneratedPiece {
   public StairPiece() {
   }

   public StairPiece(int type, Random random, BlockBox box, int orientation) {
      super(type);
      this.orientation = orientation;
      this.floorBlock = this.pickFloorBlock(random);
      this.boundingBox = box;
   }

   @Override
   public void addChildren(StructurePiece start, List pieces, Random random) {
      this.getNextComponent((StructureWorldAccess)start, pieces, random, 1, 7);
   }

   /**
    * Returns null when the box reaches below y 11 or overlaps a piece in pieces.
    */
   public static StairPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int type) {
      BlockBox box = BlockBox.fromFace(x, y, z, -1, -1, 0, 5, 11, 8, orientation);
      return isValidBox(box) && StructurePiece.findIntersecting(pieces, box) == null ? new StairPiece(type, random, box, orientation) : null;
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      if (this.isTouchingSolid(world, box)) {
         return false;
      }

      this.fillWithPlacer(world, box, 0, 0, 0, 4, 10, 7, true, random, StructureSpawner.getInstance());
      this.placeFloorBlock(world, box, this.floorBlock, 1, 1, 0);
      this.clearBox(world, box, 1, 7, 7, 3, 9, 7);
      // Step z stands z blocks high, so the last one is level with the floor of the top opening.
      for (int z = 1; z <= 6; ++z) {
         this.fillHollowBox(world, box, 1, 1, z, 3, z, z, Blocks.stoneBrick, Blocks.stoneBrick, false);
      }

      return true;
   }
}
