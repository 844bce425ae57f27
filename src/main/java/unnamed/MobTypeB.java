package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Indoor corridor crossing, open ahead and to both sides.
 */
public class MobTypeB extends VillageComponent {
   public MobTypeB() {
   }

   public MobTypeB(int componentType, Random random, BlockBox box, int orientation) {
      super(componentType);
      this.orientation = orientation;
      this.boundingBox = box;
   }

   /**
    * Returns null when the 5x7x5 box reaches below y 11 or overlaps a piece in pieces.
    */
   public static MobTypeB createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
      BlockBox box = BlockBox.fromFace(x, y, z, -1, 0, 0, 5, 7, 5, orientation);
      return isOversized(box) && StructurePiece.findIntersecting(pieces, box) == null ? new MobTypeB(componentType, random, box, orientation) : null;
   }

   @Override
   public final void addChildren(StructurePiece start, List pieces, Random random) {
      this.placeWest((MapGenerator)start, pieces, random, 1, 0, true);
      this.placeEast((MapGenerator)start, pieces, random, 0, 1, true);
      this.placeNorth((MapGenerator)start, pieces, random, 0, 1, true);
   }

   @Override
   public final boolean generate(World world, Random random, BlockBox box) {
      this.buildPassage(world, box, 5, 7, 5, true, true, true);
      return true;
   }
}
