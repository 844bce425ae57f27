package unnamed;

import java.util.Random;

/**
 * The hot, wet forests: dense trees, with large trees away from the edge, bushes and oaks with
 * vines, and birds among the land animals.
 */
public final class JungleBiome extends Biome {
   private boolean edge;

   public JungleBiome(int id, boolean edge) {
      super(id);
      this.edge = edge;
      this.decorator.treeCount = edge ? 3 : 30;
      this.decorator.flowerCount = 10;
      this.decorator.reedCount = 3;
      this.ambientSpawns.add(new TypedIndex(WingedAnimal.class, 8, 2, 4));
   }

   @Override
   public Feature getRandomTreeFeature(Random random) {
      if (random.nextInt(8) == 0) {
         return this.flagHolder;
      } else if (random.nextInt(3) == 0) {
         return new SphereBlobGenerator(3, 0);
      } else if (!this.edge && random.nextInt(4) == 0) {
         return new TreeGenerator3(false, 10, 20, 3, 3);
      }

      return new OakTreeFeature(false, 4 + random.nextInt(7), 3, 3, true);
   }

   /** After the common decoration, vines climb from sea level over what stands near fifty spots. */
   @Override
   public void decorate(World world, Random random, int chunkX, int chunkZ) {
      super.decorate(world, random, chunkX, chunkZ);
      VeinGenerator vines = new VeinGenerator();

      for (int i = 0; i < 50; ++i) {
         vines.generate(world, random, chunkX + random.nextInt(16) + 8, 64, chunkZ + random.nextInt(16) + 8);
      }
   }
}
