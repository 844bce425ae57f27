package unnamed;

/**
 * The red, dry biomes: sand over stained clay, no land animals, dead bushes and cacti; the wooded
 * kind also grows a few trees.
 */
public final class StainedClayBiome extends Biome {
   public StainedClayBiome(int id, boolean bryce, boolean wooded) {
      super(id);
      this.ambientSpawns.clear();
      this.topBlock = Blocks.sand;
      this.fillerMeta = 1;
      this.surfaceBlock = Blocks.stainedHardenedClay;
      this.decorator.treeCount = wooded ? 4 : -1;
      this.decorator.clusterCount = 5;
      this.decorator.mushroomCount = 3;
      this.decorator.reedCount = 0;
   }
}
