/*
 * Acts as a projectile-style entity whose impact is handled only on the server. Any entity it hits
 * takes 6 points of fire-projectile damage attributed to this entity and its flockLeader. It then
 * causes an explosion whose strength is level and removes itself. level is saved and restored
 * through NBT, so the strength persists across a reload.
 */
package unnamed;

public class ScoredWidget extends FlockingMob {
   private PartTextureSet handler;
   /**
    * Explosion strength; a fresh entity uses 1 unless NBT data supplies another value.
    */
   public int level = 1;

   @Override
   public final void writeEntityToNBT(NbtCompound tag) {
      super.writeEntityToNBT(tag);
      // Saved under the same key that readEntityFromNBT looks up, so the level survives a save and load.
      tag.putInt(FluidState.strings[509], this.level);
   }

   @Override
   public final void onHit(RegionEntry hit) {
      // Client-side copies ignore the hit, so damage and the explosion happen once, on the server.
      if(!this.world.isClientSide) {
         Entity target = hit.type;
         if(target != null) {
            int damage = 6;
            target.attackEntityFrom(DamageSource.fromFireProjectile(this, this.flockLeader), (float)damage);
         }

         // The explosion happens whether or not an entity was hit. It has no exploder entity and
         // its fire flag set, and the last flag is read from a named boolean in the world's
         // listener set.
         this.world.createExplosion(null, this.posX, this.posY, this.posZ, (float)this.level, true, this.world.worldInfo.getListenerSet().getBoolean(ApiStrings.strings[454]));
         this.setDead();
      }

   }

   public ScoredWidget(World world, LivingEntity shooter, double x, double y, double z) {
      super(world, shooter, x, y, z);
   }

   public ScoredWidget(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
      super(world, x, y, z, motionX, motionY, motionZ);
   }

   public ScoredWidget(World world) {
      super(world);
   }

   @Override
   public final void readEntityFromNBT(NbtCompound tag) {
      super.readEntityFromNBT(tag);
      // If the key is absent, level keeps its current value, 1 for a newly built entity.
      if(tag.hasKey(FluidState.strings[509], 99)) {
         this.level = tag.getInt(FluidState.strings[509]);
      }

   }
}
