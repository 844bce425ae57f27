package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Indoor corridor turning to the left (the side placeNorth leads to).
 */
public class SecondaryRoomPiece extends VillageComponent {
   public SecondaryRoomPiece() {
   }

   public SecondaryRoomPiece(int componentType, Random random, BlockBox box, int orientation) {
      super(componentType);
      this.orientation = orientation;
      this.boundingBox = box;
   }

   /**
    * Returns null when the 5x7x5 box reaches below y 11 or overlaps a piece in pieces.
    */
   public static SecondaryRoomPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
      BlockBox box = BlockBox.fromFace(x, y, z, -1, 0, 0, 5, 7, 5, orientation);
      return isOversized(box) && StructurePiece.findIntersecting(pieces, box) == null ? new SecondaryRoomPiece(componentType, random, box, orientation) : null;
   }

   @Override
   public final void addChildren(StructurePiece start, List pieces, Random random) {
      this.placeNorth((MapGenerator)start, pieces, random, 0, 1, true);
   }

   @Override
   public final boolean generate(World world, Random random, BlockBox box) {
      this.buildPassage(world, box, 5, 7, 5, false, true, false);
      return true;
   }
}
