package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The broken end of a fortress bridge: ragged rows of nether brick whose lengths come from a seed
 * drawn once, so every part of the piece crumbles alike. No string table holds a key for the seed,
 * so it is not saved with the piece.
 */
public class Material extends VillageComponent {
   private int fillSeed;

   public Material() {
   }

   public Material(int componentType, Random random, BlockBox box, int orientation) {
      super(componentType);
      this.orientation = orientation;
      this.boundingBox = box;
      this.fillSeed = random.nextInt();
   }

   /**
    * Returns null when the box reaches below y 11 or overlaps a piece in pieces.
    */
   public static Material createFallback(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
      BlockBox box = BlockBox.fromFace(x, y, z, -1, -3, 0, 5, 10, 8, orientation);
      return isOversized(box) && StructurePiece.findIntersecting(pieces, box) == null ? new Material(componentType, random, box, orientation) : null;
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      Random fill = new Random((long)this.fillSeed);

      for (int x = 0; x <= 4; ++x) {
         for (int y = 3; y <= 4; ++y) {
            int length = fill.nextInt(8);
            this.fillHollowBox(world, box, x, y, 0, x, y, length, Blocks.netherBrick, Blocks.netherBrick, false);
         }
      }

      int length = fill.nextInt(8);
      this.fillHollowBox(world, box, 0, 5, 0, 0, 5, length, Blocks.netherBrick, Blocks.netherBrick, false);
      length = fill.nextInt(8);
      this.fillHollowBox(world, box, 4, 5, 0, 4, 5, length, Blocks.netherBrick, Blocks.netherBrick, false);

      for (int x = 0; x <= 4; ++x) {
         length = fill.nextInt(5);
         this.fillHollowBox(world, box, x, 2, 0, x, 2, length, Blocks.netherBrick, Blocks.netherBrick, false);
      }

      for (int x = 0; x <= 4; ++x) {
         for (int y = 0; y <= 1; ++y) {
            length = fill.nextInt(3);
            this.fillHollowBox(world, box, x, y, 0, x, y, length, Blocks.netherBrick, Blocks.netherBrick, false);
         }
      }

      return true;
   }
}
