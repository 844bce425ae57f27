package unnamed;

/**
 * The hot, dry sand biomes: sand over sand, no trees and no land animals, with dead bushes, reeds
 * and cacti.
 */
public final class DesertBiome extends Biome {
   public DesertBiome(int id) {
      super(id);
      this.ambientSpawns.clear();
      this.topBlock = Blocks.sand;
      this.surfaceBlock = Blocks.sand;
      // Below zero even the decorator's extra tree roll stays without a tree.
      this.decorator.treeCount = -1;
      this.decorator.clusterCount = 3;
      this.decorator.heightCount = 10;
      this.decorator.mushroomCount = 6;
   }
}
