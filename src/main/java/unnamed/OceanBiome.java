package unnamed;

/**
 * Ocean, frozen ocean and deep ocean: no land animals spawn.
 */
public final class OceanBiome extends Biome {
   public OceanBiome(int id) {
      super(id);
      this.ambientSpawns.clear();
   }
}
