package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The fortress crossing of two bridges, 19 by 10 by 19, with roads leaving ahead, to the left and
 * to the right, standing on pillars that reach down to the ground.
 */
public class BaseGenerator extends VillageComponent {
   public BaseGenerator() {
   }

   /**
    * The first crossing of a fortress, at y 64 with a random orientation.
    */
   public BaseGenerator(Random random, int x, int z) {
      super(0);
      this.orientation = random.nextInt(4);
      this.boundingBox = new BlockBox(x, 64, z, x + 19 - 1, 73, z + 19 - 1);
   }

   @Override
   public void addChildren(StructurePiece start, List pieces, Random random) {
      this.placeWest((MapGenerator)start, pieces, random, 8, 3, false);
      this.placeNorth((MapGenerator)start, pieces, random, 3, 8, false);
      this.placeEast((MapGenerator)start, pieces, random, 3, 8, false);
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      this.fillHollowBox(world, box, 7, 3, 0, 11, 4, 18, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 0, 3, 7, 18, 4, 11, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 8, 5, 0, 10, 7, 18, Blocks.air, Blocks.air, false);
      this.fillHollowBox(world, box, 0, 5, 8, 18, 7, 10, Blocks.air, Blocks.air, false);
      this.fillHollowBox(world, box, 7, 5, 0, 7, 5, 7, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 7, 5, 11, 7, 5, 18, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 11, 5, 0, 11, 5, 7, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 11, 5, 11, 11, 5, 18, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 0, 5, 7, 7, 5, 7, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 11, 5, 7, 18, 5, 7, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 0, 5, 11, 7, 5, 11, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 11, 5, 11, 18, 5, 11, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 7, 2, 0, 11, 2, 5, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 7, 2, 13, 11, 2, 18, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 7, 0, 0, 11, 1, 3, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 7, 0, 15, 11, 1, 18, Blocks.netherBrick, Blocks.netherBrick, false);

      for (int x = 7; x <= 11; ++x) {
         for (int z = 0; z <= 2; ++z) {
            this.fillDownward(world, Blocks.netherBrick, 0, x, -1, z, box);
            this.fillDownward(world, Blocks.netherBrick, 0, x, -1, 18 - z, box);
         }
      }

      this.fillHollowBox(world, box, 0, 2, 7, 5, 2, 11, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 13, 2, 7, 18, 2, 11, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 0, 0, 7, 3, 1, 11, Blocks.netherBrick, Blocks.netherBrick, false);
      this.fillHollowBox(world, box, 15, 0, 7, 18, 1, 11, Blocks.netherBrick, Blocks.netherBrick, false);

      for (int x = 0; x <= 2; ++x) {
         for (int z = 7; z <= 11; ++z) {
            this.fillDownward(world, Blocks.netherBrick, 0, x, -1, z, box);
            this.fillDownward(world, Blocks.netherBrick, 0, 18 - x, -1, z, box);
         }
      }

      return true;
   }
}
