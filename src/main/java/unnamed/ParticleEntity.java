/*
 * Projectile whose impact hits the struck entity for zero damage and scatters 32 particles. On the
 * server, it then moves the player who threw it to the impact point. That player is dismounted,
 * has fall distance cleared and takes a fixed 5 points of fall damage, after which the projectile
 * is removed.
 */
package unnamed;

public class ParticleEntity extends ThrowableEntity {
   private BlockIce spawnPoint;
   private PacketMeta worldMeta;
   private SoundEntry ambientSound;

   public ParticleEntity(World worldIn) {
      super(worldIn);
   }

   public ParticleEntity(World worldIn, double x, double y, double z) {
      super(worldIn, x, y, z);
   }

   public ParticleEntity(World worldIn, LivingEntity thrower) {
      super(worldIn, thrower);
   }

   @Override
   public final void onImpact(RegionEntry hit) {
      if (hit.type != null) {
         hit.type.attack(DamageSource.thrown(this, this.getThrower()), 0.0F);
      }

      // Particles spawn on both client and server sides. Their x and z velocities are Gaussian and
      // their height is spread up to 2 blocks above the impact.
      for (int i = 0; i < 32; i++) {
         this.world
            .spawnParticle(
               StringTable2.strings[337],
               this.posX,
               this.posY + this.rand.nextDouble() * 2.0,
               this.posZ,
               this.rand.nextGaussian(),
               0.0,
               this.rand.nextGaussian()
            );
      }

      if (!this.world.isClientSide) {
         if (this.getThrower() != null && this.getThrower() instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer)this.getThrower();
            PlayNetHandler
               connection;
            // The teleport only happens if the player's connection is still open and the player is
            // in the same world as the projectile.
            if ((connection = player.netHandler).networkManager.isChannelOpen() && player.world == this.world) {
               if (this.getThrower().isRiding()) {
                  // Dismounting comes first so the teleport moves the player alone.
                  this.getThrower().mountEntity((Entity)null);
               }

               this.getThrower().teleportTo(this.posX, this.posY, this.posZ);
               this.getThrower().fallDistance = 0.0F;
               this.getThrower()
                  .attack(DamageSource.fall, 5.0F);
            }
         }

         // On the server the projectile dies even when no teleport happened.
         this.setDead();
      }
   }
}
