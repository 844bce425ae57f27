/*
 * Builds one nether-brick room piece of a generated structure. createPiece fits a 9×7×9 box at a
 * position and keeps it only when it passes the size check and overlaps no existing piece.
 * addChildren then asks for pieces on the west and east sides. generate fills and carves the
 * blocks within the local boundary.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece extends VillageComponent {
   private CooldownTimer roomType;

   @Override
   public final void addChildren(StructurePiece parent, List querier, Random random) {
      // Orientations 1 and 2 use an offset of 5 instead of 1, so the side connections land at the
      // correct end of the rotated box.
      int offset = 1;
      if (orientation == 1 || orientation == 2) {
         offset = 5;
      }

      // Each side call draws from random in a fixed order, west then east; reordering these calls
      // changes the layouts produced for a given seed.
      placeWest((MapGenerator)parent, querier, random, 0, offset, random.nextInt(8) > 0);
      placeEast((MapGenerator)parent, querier, random, 0, offset, random.nextInt(8) > 0);
   }

   @Override
   public final boolean generate(World world, Random random, BlockBox localBoundary) {
      // Solid floor across the whole 9×9 footprint, two blocks thick.
      fillHollowBox(world, localBoundary, 0, 0, 0, 8, 1, 8, Blocks.netherBrick, Blocks.netherBrick, false);
      // Clears the interior to air before the walls and platform are placed; if this ran later, it
      // would erase them.
      fillHollowBox(world, localBoundary, 0, 2, 0, 8, 5, 8, Blocks.air, Blocks.air, false);
      fillHollowBox(world, localBoundary, 0, 6, 0, 8, 6, 5, Blocks.netherBrick, Blocks.netherBrick, false);
      // The wall pieces at z = 0 leave fence windows at x = 1 and x = 7.
      fillHollowBox(world, localBoundary, 0, 2, 0, 2, 5, 0, Blocks.netherBrick, Blocks.netherBrick, false);
      fillHollowBox(world, localBoundary, 6, 2, 0, 8, 5, 0, Blocks.netherBrick, Blocks.netherBrick, false);
      fillHollowBox(world, localBoundary, 1, 3, 0, 1, 4, 0, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
      fillHollowBox(world, localBoundary, 7, 3, 0, 7, 4, 0, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
      // A raised platform at height 2 over the back half, z = 4 to 8.
      fillHollowBox(world, localBoundary, 0, 2, 4, 8, 2, 8, Blocks.netherBrick, Blocks.netherBrick, false);
      // Cuts openings through the floor and platform at z = 4; this must run after the platform
      // fill, or the platform would close them again.
      fillHollowBox(world, localBoundary, 1, 1, 4, 2, 2, 4, Blocks.air, Blocks.air, false);
      fillHollowBox(world, localBoundary, 6, 1, 4, 7, 2, 4, Blocks.air, Blocks.air, false);
      // Fence railings line the back edge and sides of the platform.
      fillHollowBox(world, localBoundary, 0, 3, 8, 8, 3, 8, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
      fillHollowBox(world, localBoundary, 0, 3, 6, 0, 3, 7, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
      fillHollowBox(world, localBoundary, 8, 3, 6, 8, 3, 7, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
      fillHollowBox(world, localBoundary, 0, 3, 4, 0, 5, 5, Blocks.netherBrick, Blocks.netherBrick, false);
      fillHollowBox(world, localBoundary, 8, 3, 4, 8, 5, 5, Blocks.netherBrick, Blocks.netherBrick, false);
      fillHollowBox(world, localBoundary, 1, 3, 5, 2, 5, 5, Blocks.netherBrick, Blocks.netherBrick, false);
      fillHollowBox(world, localBoundary, 6, 3, 5, 7, 5, 5, Blocks.netherBrick, Blocks.netherBrick, false);
      fillHollowBox(world, localBoundary, 1, 4, 5, 1, 5, 5, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
      fillHollowBox(world, localBoundary, 7, 4, 5, 7, 5, 5, Blocks.netherBrickFence, Blocks.netherBrickFence, false);

      // Extends a nether-brick row one level below the floor, covering only z = 0 to 5 across the
      // full width.
      for(int z = 0; z <= 5; ++z) {
         for(int x = 0; x <= 8; ++x) {
            placeBlockAt(world, Blocks.netherBrick, 0, x, -1, z, localBoundary);
         }
      }

      // Always reports success, whatever the boundary clips.
      return true;
   }

   public RoomPiece() {
   }

   public static RoomPiece createPiece(List querier, Random random, int i, int j, int k, int orientation, int componentType) {
      // The box sits 3 blocks to one side of the given point, is 9 wide, 7 tall and 9 deep, and is
      // rotated by orientation.
      BlockBox box = BlockBox.fromFace(i, j, k, -3, 0, 0, 9, 7, 9, orientation);
      // Returns null unless isOversized accepts the box and no piece in querier intersects it, so
      // callers must handle null.
      return isOversized(box) && StructurePiece.findIntersecting(querier, box) == null ? new RoomPiece(componentType, random, box, orientation) : null;
   }

   public RoomPiece(int componentType, Random random, BlockBox boundingBox, int orientation) {
      super(componentType);
      this.orientation = orientation;
      this.boundingBox = boundingBox;
   }
}
