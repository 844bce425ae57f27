package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Bridge platform with a pool of lava sunk into the middle of its deck; the bridge goes on ahead.
 */
public class VillageWell extends VillageComponent {
   public VillageWell() {
   }

   public VillageWell(int componentType, Random random, BlockBox box, int orientation) {
      super(componentType);
      this.orientation = orientation;
      this.boundingBox = box;
   }

   /**
    * Returns null when the 9x8x9 box reaches below y 11 or overlaps a piece in pieces.
    */
   public static VillageWell createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
      BlockBox box = BlockBox.fromFace(x, y, z, -3, -3, 0, 9, 8, 9, orientation);
      return isOversized(box) && StructurePiece.findIntersecting(pieces, box) == null ? new VillageWell(componentType, random, box, orientation) : null;
   }

   @Override
   public final void addChildren(StructurePiece start, List pieces, Random random) {
      this.placeWest((MapGenerator)start, pieces, random, 3, 3, false);
   }

   @Override
   public final boolean generate(World world, Random random, BlockBox box) {
      this.buildDeck(world, box, 9, 9, false, false);
      this.fillHollowBox(world, box, 3, 4, 3, 5, 4, 5, Blocks.lava, Blocks.lava, false);
      return true;
   }
}
