package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Bridge crossing: a square deck with bridges going on ahead and to both sides.
 */
public class VillageSmithy extends VillageComponent {
   public VillageSmithy() {
   }

   public VillageSmithy(int componentType, Random random, BlockBox box, int orientation) {
      super(componentType);
      this.orientation = orientation;
      this.boundingBox = box;
   }

   /**
    * Returns null when the 7x8x7 box reaches below y 11 or overlaps a piece in pieces.
    */
   public static VillageSmithy createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
      BlockBox box = BlockBox.fromFace(x, y, z, -2, -3, 0, 7, 8, 7, orientation);
      return isOversized(box) && StructurePiece.findIntersecting(pieces, box) == null ? new VillageSmithy(componentType, random, box, orientation) : null;
   }

   @Override
   public final void addChildren(StructurePiece start, List pieces, Random random) {
      this.placeWest((MapGenerator)start, pieces, random, 2, 3, false);
      this.placeEast((MapGenerator)start, pieces, random, 3, 2, false);
      this.placeNorth((MapGenerator)start, pieces, random, 3, 2, false);
   }

   @Override
   public final boolean generate(World world, Random random, BlockBox box) {
      this.buildDeck(world, box, 7, 7, true, true);
      return true;
   }
}
