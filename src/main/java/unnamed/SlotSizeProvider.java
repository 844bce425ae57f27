package unnamed;

/**
 * Desert and desert hills: sand over sand, no trees and no land animals, with dead bushes, reeds
 * and cacti.
 */
public final class SlotSizeProvider extends Biome {
   public SlotSizeProvider(int id) {
      super(id);
      this.ambientSpawns.clear();
      this.topBlock = Blocks.sand;
      this.surfaceBlock = Blocks.sand;
      this.decorator.treeCount = -999;
      this.decorator.clusterCount = 2;
      this.decorator.heightCount = 50;
      this.decorator.mushroomCount = 10;
   }
}
