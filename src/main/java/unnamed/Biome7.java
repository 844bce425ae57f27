package unnamed;

/**
 * River and frozen river: no land animals spawn.
 */
public final class Biome7 extends Biome {
   public Biome7(int id) {
      super(id);
      this.ambientSpawns.clear();
   }
}
