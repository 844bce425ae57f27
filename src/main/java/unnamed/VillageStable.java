package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Indoor garden room: a bed of soul sand with nether wart on it in the middle of the floor, the corridor going on ahead.
 */
public class VillageStable extends VillageComponent {
   public VillageStable() {
   }

   public VillageStable(int componentType, Random random, BlockBox box, int orientation) {
      super(componentType);
      this.orientation = orientation;
      this.boundingBox = box;
   }

   /**
    * Returns null when the 9x7x9 box reaches below y 11 or overlaps a piece in pieces.
    */
   public static VillageStable createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
      BlockBox box = BlockBox.fromFace(x, y, z, -3, 0, 0, 9, 7, 9, orientation);
      return isOversized(box) && StructurePiece.findIntersecting(pieces, box) == null ? new VillageStable(componentType, random, box, orientation) : null;
   }

   @Override
   public final void addChildren(StructurePiece start, List pieces, Random random) {
      this.placeWest((MapGenerator)start, pieces, random, 3, 0, true);
   }

   @Override
   public final boolean generate(World world, Random random, BlockBox box) {
      this.buildPassage(world, box, 9, 7, 9, true, false, false);
      this.fillHollowBox(world, box, 2, 0, 2, 6, 0, 6, Blocks.soulSand, Blocks.soulSand, false);
      this.fillHollowBox(world, box, 2, 1, 2, 6, 1, 6, Blocks.netherWart, Blocks.netherWart, false);
      return true;
   }
}
