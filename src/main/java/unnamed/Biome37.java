package unnamed;

/**
 * Mesa, mesa plateau F and mesa plateau: red sand over stained clay, no land animals, dead bushes,
 * reeds and cacti; the wooded plateau also grows trees.
 */
public final class Biome37 extends Biome {
   public Biome37(int id, boolean bryce, boolean wooded) {
      super(id);
      this.ambientSpawns.clear();
      this.topBlock = Blocks.sand;
      this.fillerMeta = 1;
      this.surfaceBlock = Blocks.stainedHardenedClay;
      this.decorator.treeCount = -999;
      this.decorator.clusterCount = 20;
      this.decorator.heightCount = 3;
      this.decorator.mushroomCount = 5;
      this.decorator.reedCount = 0;
      if (wooded) {
         this.decorator.treeCount = 5;
      }
   }
}
