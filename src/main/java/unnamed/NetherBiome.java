/*
 * Biome that empties all four inherited spawn lists, then fills the creature list with three
 * entries weighted 50, 100 and 1, each also given 4 and 4.
 */
package unnamed;

public final class NetherBiome extends Biome {
   private EventDispatcher spawnEntries;
   private EggRegistry eggRegistry;

   public NetherBiome(int id) {
      super(id);
      this.creatureSpawns.clear();
      this.ambientSpawns.clear();
      this.waterSpawns.clear();
      this.miscSpawns.clear();
      this.creatureSpawns.add(new TypedIndex(FloatingFireballMob.class, 50, 4, 4));
      this.creatureSpawns.add(new TypedIndex(WanderingEntity.class, 100, 4, 4));
      this.creatureSpawns.add(new TypedIndex(MagmaCubeEntity.class, 1, 4, 4));
   }
}
