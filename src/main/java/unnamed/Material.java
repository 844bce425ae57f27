package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The broken end of a fortress bridge: a short stub of deck and railing where no other piece
 * fits.
 */
public class Material extends VillageComponent {
   public Material() {
   }

   public Material(int componentType, Random random, BlockBox box, int orientation) {
      super(componentType);
      this.orientation = orientation;
      this.boundingBox = box;
   }

   /**
    * Returns null when the box reaches below y 11 or overlaps a piece in pieces.
    */
   public static Material createFallback(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
      BlockBox box = BlockBox.fromFace(x, y, z, -1, -3, 0, 5, 6, 3, orientation);
      return isOversized(box) && StructurePiece.findIntersecting(pieces, box) == null ? new Material(componentType, random, box, orientation) : null;
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      this.fillHollowBox(world, box, 0, 3, 0, 4, 4, 1, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 1, 4, 2, 3, 4, 2, Blocks.netherBrick, Blocks.netherBrick, false);
      this.placeBlockAt(world, Blocks.netherBrick, 0, 0, 5, 0, box);
      this.placeBlockAt(world, Blocks.netherBrick, 0, 4, 5, 0, box);
      return true;
   }
}
