/*
 * A structure piece that carves a 5×11×8 box and builds a three-wide stone stair running down
 * through it. create places the box relative to the given point and refuses any box that is
 * invalid or overlaps an existing piece. generate leaves the world untouched and returns false
 * when isTouchingSolid reports true.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece3 extends GeneratedPiece {
   private BuildingPiece lootTable;
   private PieceWeight weight;

   /**
    * The box is offset by −1, −7, 0 and is 5, 11, 8 in size. It starts seven below y. A null
    * result means no piece was made, so callers must check for it.
    */
   public static RoomPiece3 create(List pieces, Random random, int x, int y, int z, int orientation, int type) {
      BlockBox box;
      return isValidBox(box = BlockBox.fromFace(x, y, z, -1, -7, 0, 5, 11, 8, orientation)) && StructurePiece.findIntersecting(pieces, box) == null
         ? new RoomPiece3(type, random, box, orientation)
         : null;
   }

   @Override
   public final void addChildren(StructurePiece start, List pieces, Random random) {
      // Asks for one further piece through getNextComponent, with the arguments 1, 1.
      this.getNextComponent((StructureWorldAccess)start, pieces, random, 1, 1);
   }

   public RoomPiece3(int type, Random random, BlockBox box, int orientation) {
      super(type);
      this.orientation = orientation;
      // The floor block is picked once here, so every call to generate places the same block.
      this.floorBlock = pickFloorBlock(random);
      this.boundingBox = box;
   }

   @Override
   public final boolean generate(World world, Random random, BlockBox box) {
      if (isTouchingSolid(world, box)) {
         return false;
      } else {
         // The fill covers local 0..4, 0..10, 0..7, which is the whole 5×11×8 box.
         this.fillWithPlacer(world, box, 0, 0, 0, 4, 10, 7, true, random, StructureSpawner.getInstance());
         // The piece's chosen block goes at the top end (1,7,0), and the opening goes at the
         // bottom end (1,1,7).
         this.placeFloorBlock(world, box, this.floorBlock, 1, 7, 0);
         this.placeFloorBlock(world, box, DoorType.OPENING, 1, 1, 7);
         // The stair metadata is computed once and reused for all 18 stairs.
         int stairMeta = rotateDirection(Blocks.stoneStairs, 2);

         // Each step drops one and moves one further: step 0 at height 6, depth 1; step 5 at
         // height 1, depth 6. The five upper steps get a stone brick one below them, and the
         // last one does not.
         for (int step = 0; step < 6; step++) {
            // Columns x 1 to 3 hold the stairs, leaving x 0 and 4 as the filled sides.
            this.placeBlockAt(world, Blocks.stoneStairs, stairMeta, 1, 6 - step, step + 1, box);
            this.placeBlockAt(world, Blocks.stoneStairs, stairMeta, 2, 6 - step, step + 1, box);
            this.placeBlockAt(world, Blocks.stoneStairs, stairMeta, 3, 6 - step, step + 1, box);
            if (step < 5) {
               this.placeBlockAt(world, Blocks.stoneBrick, 0, 1, 5 - step, step + 1, box);
               this.placeBlockAt(world, Blocks.stoneBrick, 0, 2, 5 - step, step + 1, box);
               this.placeBlockAt(world, Blocks.stoneBrick, 0, 3, 5 - step, step + 1, box);
            }
         }

         return true;
      }
   }

   /**
    * Sets nothing itself, so orientation, floorBlock and boundingBox keep their inherited values.
    */
   public RoomPiece3() {
   }
}
