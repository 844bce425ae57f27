/*
 * A 0.3125-sized projectile that is set to this size by all three constructors and can be neither
 * collided with nor damaged. When it hits, on the server only, it either damages the entity it
 * struck or places fire in the air block beside the struck face. It then removes itself in both
 * cases.
 */
package unnamed;

public class ThrownEntity extends FlockingMob {

	   private ProjectileData data;
	   private ProjectileSettings settings;
	   private ProjectileHandler handler;

	   public ThrownEntity(World world, LivingEntity leader, double x, double y, double z) {
	      super(world, leader, x, y, z);
	      this.setSize(0.3125F, 0.3125F);
	   }

	   public ThrownEntity(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
	      super(world, x, y, z, motionX, motionY, motionZ);
	      this.setSize(0.3125F, 0.3125F);
	   }

	   @Override
	   public final boolean canBeCollidedWith() {
	      return false;
	   }

	   @Override
	   public final void onHit(RegionEntry hit) {
	      // On the client the impact does nothing and the entity is not removed here.
	      if(!world.isClientSide) {
	         if(hit.type != null) {
	            Entity target = hit.type;
	            // Fire-immune entities are skipped. They are set on fire for 5 seconds only when the
	            // attack is accepted.
	            if(!target.fireImmune && hit.type.attackEntityFrom(DamageSource.fromFireProjectile(this, flockLeader), (float)(8 - 3))) {
	               hit.type.setFire(5);
	            }
	         } else {
	            int blockX = hit.x;
	            int blockY = hit.y;
	            // Z is taken from the hit's width field.
	            int blockZ = hit.width;
	            // The face index moves the target one block: 0 and 1 go down and up in Y, 2 and 3
	            // along Z, and 4 and 5 along X. Any other value targets the struck block itself.
	            // For example, a hit at (10, 64, 3) with index 1 targets (10, 65, 3).
	            switch(hit.index) {
	            case 0:
	               --blockY;
	               break;
	            case 1:
	               ++blockY;
	               break;
	            case 2:
	               --blockZ;
	               break;
	            case 3:
	               ++blockZ;
	               break;
	            case 4:
	               --blockX;
	               break;
	            case 5:
	               ++blockX;
	            }

	            // Fire is placed only in air, so an occupied neighbour is left unchanged.
	            if(world.isAirBlock(blockX, blockY, blockZ)) {
	               world.setBlock(blockX, blockY, blockZ, Blocks.fire);
	            }
	         }

	         // This runs after both branches, even when the target was fire-immune or refused the
	         // attack.
	         this.setDead();
	      }

	   }

	   public ThrownEntity(World world) {
	      super(world);
	      this.setSize(0.3125F, 0.3125F);
	   }

	   @Override
	   public final boolean attackEntityFrom(DamageSource source, float amount) {
	      return false;
	   }
}
