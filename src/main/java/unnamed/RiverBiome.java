package unnamed;

/**
 * River and frozen river: no land animals spawn.
 */
public final class RiverBiome extends Biome {
   public RiverBiome(int id) {
      super(id);
      this.ambientSpawns.clear();
   }
}
