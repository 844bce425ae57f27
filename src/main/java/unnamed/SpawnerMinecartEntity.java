/*
 * Ties a spawner logic object to an EntityBoat subclass: NBT loading and saving and each tick run
 * the superclass step first, then delegate to serializer.
 */
package unnamed;

public class SpawnerMinecartEntity extends EntityBoat {
   /**
    * Initialised after the EntityBoat constructor returns, so it is still null while that
    * constructor runs.
    */
   public MobSpawnerLogic serializer = new ValueAdapter(this);
   private PathToTargetGoal dataStore;
   private SyncPacket chunkCache;

   public SpawnerMinecartEntity(World world) {
      super(world);
   }

   public SpawnerMinecartEntity(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   public final void readEntityFromNBT(NbtCompound tag) {
      super.readEntityFromNBT(tag);
      serializer.readFromNBT(tag);
   }

   @Override
   public final void writeEntityToNBT(NbtCompound tag) {
      super.writeEntityToNBT(tag);
      serializer.writeToNBT(tag);
   }

   @Override
   public final Block getBoatItem() {
      return Blocks.spawnerBlock;
   }

   @Override
   public final void onUpdate() {
      super.onUpdate();
      serializer.updateSpawner();
   }

   @Override
   public final int getBoatPassengerCount() {
      return 4;
   }

   @Override
   public final void handleHealthUpdate(byte value) {
      // No super call, so the superclass never sees these bytes.
      serializer.receiveClientEvent(value);
   }
}
