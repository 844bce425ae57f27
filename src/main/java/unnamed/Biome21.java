package unnamed;

import java.util.Random;

/**
 * Jungle, jungle hills and jungle edge: dense trees, with big jungle trees away from the edge,
 * bushes and tall oaks with vines, and chickens among the land animals.
 */
public final class Biome21 extends Biome {
   private boolean edge;

   public Biome21(int id, boolean edge) {
      super(id);
      this.edge = edge;
      if (edge) {
         this.decorator.treeCount = 2;
      } else {
         this.decorator.treeCount = 50;
      }

      this.decorator.flowerCount = 25;
      this.decorator.reedCount = 4;
      this.ambientSpawns.add(new TypedIndex(WingedAnimal.class, 10, 4, 4));
   }

   @Override
   public Feature getRandomTreeFeature(Random random) {
      // One in ten is a big tree, half of the rest bushes, and inside the jungle a third of the
      // others big jungle trees.
      return random.nextInt(10) == 0 ? this.flagHolder : (random.nextInt(2) == 0 ? new SphereBlobGenerator(3, 0) : (!this.edge && random.nextInt(3) == 0 ? new TreeGenerator3(false, 10, 20, 3, 3) : new OakTreeFeature(false, 4 + random.nextInt(7), 3, 3, true)));
   }
}
