/*
 * Moves a creature each tick by its heading, damping its motion by the medium it is in, and
 * derives the limb-swing animation from the horizontal distance covered. Its fall and ladder
 * overrides are empty or false, so those base behaviours are switched off for subclasses.
 */
package unnamed;

public abstract class MovingEntity extends CreatureEntity {
   private MovementHelper2 controller;
   private StepHelper stepHelper;

   @Override
   public final void moveEntityWithHeading(float strafe, float forward) {
      if(this.isInWater()) {
         this.moveFlying(strafe, forward, 0.02F);
         this.moveEntity(this.motionX, this.motionY, this.motionZ);
         // Water keeps 80% of each motion component per tick, lava 50%; motionY is only scaled
         // here, never lowered by a fixed amount.
         this.motionX *= (double)0.8F;
         this.motionY *= (double)0.8F;
         this.motionZ *= (double)0.8F;
      } else if(this.isInLava()) {
         this.moveFlying(strafe, forward, 0.02F);
         this.moveEntity(this.motionX, this.motionY, this.motionZ);
         this.motionX *= (double)0.5F;
         this.motionY *= (double)0.5F;
         this.motionZ *= (double)0.5F;
      } else {
         float friction = 0.91F;
         if(this.onGround) {
            // On ground the friction is the slipperiness of the block under the feet times 0.91;
            // in the air it stays 0.91.
            friction = this.world.getBlockState(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.boundingBox.minY) - 1, MathHelper.floorToInt(this.posZ)).slipperiness * 0.91F;
         }

         // ground acceleration shrinks with the cube of the friction factor
         float accelFactor = 0.16277136F / (friction * friction * friction);
         // With slipperiness 0.6, friction is 0.546 and its cube about 0.1628, so accelFactor is
         // about 1 and ground acceleration about 0.1.
         this.moveFlying(strafe, forward, this.onGround?0.1F * accelFactor:0.02F);
         friction = 0.91F;
         if(this.onGround) {
            friction = this.world.getBlockState(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.boundingBox.minY) - 1, MathHelper.floorToInt(this.posZ)).slipperiness * 0.91F;
         }

         this.moveEntity(this.motionX, this.motionY, this.motionZ);
         this.motionX *= (double)friction;
         this.motionY *= (double)friction;
         this.motionZ *= (double)friction;
      }

      this.prevLimbSwingAmount = this.limbSwingAmount;
      double dx = this.posX - this.prevPosX;
      double dz = this.posZ - this.prevPosZ;
      float swing;
      // Moving 0.1 blocks gives swing 0.4; anything from 0.25 upward caps at 1.
      if((swing = MathHelper.sqrtToFloat(dx * dx + dz * dz) * 4.0F) > 1.0F) {
         swing = 1.0F;
      }

      // The swing amount eases 40% of the way toward the target each tick, and limbSwing
      // accumulates it as an animation phase.
      this.limbSwingAmount += (swing - this.limbSwingAmount) * 0.4F;
      this.limbSwing += this.limbSwingAmount;
   }

   @Override
   public final void fall(float distance) {
   }

   @Override
   public final void updateFallState(double distance, boolean onGround) {
   }

   @Override
   public final boolean isOnLadder() {
      return false;
   }

   public MovingEntity(World world) {
      super(world);
   }
}
