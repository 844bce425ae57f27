package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The fortress crossing: two bridges of nether brick crossing at right angles on a pillar, 15 by 8
 * by 15, with roads leaving ahead, to the left and to the right.
 */
public class BaseGenerator extends VillageComponent {
   public BaseGenerator() {
   }

   /**
    * The first crossing of a fortress, with a random orientation; the start moves it to its final
    * height.
    */
   public BaseGenerator(Random random, int x, int z) {
      super(0);
      this.orientation = random.nextInt(4);
      this.boundingBox = new BlockBox(x, 64, z, x + 14, 71, z + 14);
   }

   @Override
   public void addChildren(StructurePiece start, List pieces, Random random) {
      this.placeWest((MapGenerator)start, pieces, random, 6, 3, false);
      this.placeNorth((MapGenerator)start, pieces, random, 3, 6, false);
      this.placeEast((MapGenerator)start, pieces, random, 3, 6, false);
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      // Decks two blocks thick, with room to walk above them.
      this.fillHollowBox(world, box, 5, 3, 0, 9, 4, 14, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 0, 3, 5, 14, 4, 9, Blocks.netherBrick, Blocks.netherBrick, false);
      this.clearBox(world, box, 5, 5, 0, 9, 7, 14);
      this.clearBox(world, box, 0, 5, 5, 14, 7, 9);
      // Railings along the arms, left open where the arms meet.
      for (int i = 0; i <= 14; ++i) {
         if (i < 5 || i > 9) {
            this.placeBlockAt(world, Blocks.netherBrick, 0, 5, 5, i, box);
            this.placeBlockAt(world, Blocks.netherBrick, 0, 9, 5, i, box);
            this.placeBlockAt(world, Blocks.netherBrick, 0, i, 5, 5, box);
            this.placeBlockAt(world, Blocks.netherBrick, 0, i, 5, 9, box);
         }
      }

      // The pillar under the middle reaches down to the ground.
      for (int x = 6; x <= 8; ++x) {
         for (int z = 6; z <= 8; ++z) {
            this.fillDownward(world, Blocks.netherBrick, 0, x, 2, z, box);
         }
      }

      return true;
   }
}
