package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The stronghold prison: a 9 by 5 by 11 corridor with two barred cells on one side, each closed
 * by an iron door.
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
      BlockBox box = BlockBox.fromFace(x, y, z, -1, -1, 0, 9, 5, 11, orientation);
      return isValidBox(box) && StructurePiece.findIntersecting(pieces, box) == null ? new SimplePiece(type, random, box, orientation) : null;
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      if (this.isTouchingSolid(world, box)) {
         return false;
      } else {
         this.fillWithPlacer(world, box, 0, 0, 0, 8, 4, 10, true, random, StructureSpawner.getInstance());
         this.placeFloorBlock(world, box, this.floorBlock, 1, 1, 0);
         this.fillHollowBox(world, box, 1, 1, 10, 3, 3, 10, Blocks.air, Blocks.air, false);
         this.fillWithPlacer(world, box, 4, 1, 1, 4, 3, 1, false, random, StructureSpawner.getInstance());
         this.fillWithPlacer(world, box, 4, 1, 3, 4, 3, 3, false, random, StructureSpawner.getInstance());
         this.fillWithPlacer(world, box, 4, 1, 7, 4, 3, 7, false, random, StructureSpawner.getInstance());
         this.fillWithPlacer(world, box, 4, 1, 9, 4, 3, 9, false, random, StructureSpawner.getInstance());
         this.fillHollowBox(world, box, 4, 1, 4, 4, 3, 6, Blocks.ironBars, Blocks.ironBars, false);
         this.fillHollowBox(world, box, 5, 1, 5, 7, 3, 5, Blocks.ironBars, Blocks.ironBars, false);
         this.placeBlockAt(world, Blocks.ironBars, 0, 4, 3, 2, box);
         this.placeBlockAt(world, Blocks.ironBars, 0, 4, 3, 8, box);
         // Each cell door is a lower half facing meta 3 and an upper half with bit 8 set.
         this.placeBlockAt(world, Blocks.ironDoor, this.rotateDirection(Blocks.ironDoor, 3), 4, 1, 2, box);
         this.placeBlockAt(world, Blocks.ironDoor, this.rotateDirection(Blocks.ironDoor, 3) + 8, 4, 2, 2, box);
         this.placeBlockAt(world, Blocks.ironDoor, this.rotateDirection(Blocks.ironDoor, 3), 4, 1, 8, box);
         this.placeBlockAt(world, Blocks.ironDoor, this.rotateDirection(Blocks.ironDoor, 3) + 8, 4, 2, 8, box);
         return true;
      }
   }
}
