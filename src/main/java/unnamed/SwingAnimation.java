/*
 * Poses a player model's head, headwear and left arm during a timed task. It uses a one-second
 * cooldown timer plus a delay timer and an idle cycle timer, both created in the constructor.
 * execute uses the cooldown timer's value as a blend factor that moves the parts toward fixed
 * target angles, subtracts a nodding offset driven by the idle timer, and remembers the incoming
 * head angles. Once the owner's remaining time drops within the delay timer's duration, it blends
 * the pose back with the delay timer's value. Each call recomputes the angles from the timers'
 * state.
 */
package unnamed;

public class SwingAnimation extends AbstractTask2 {
   private float isReady;
   private float swingAngle;
   private ChunkSet chunkSet;
   private MathHelper mathUtil;
   private AnimationTimer delayTimer;
   private float bendAngle;
   private ErrorWrapper errorWrapper;
   private AnimationTimer cooldownTimer = new AnimationTimer(1000L);
   private CycleTimer idleTimer;

   @Override
   public final void execute(AbstractSkinPlayer context, ModelPlayerWings model) {
      // The value is read before the cooldown timer may be started in this same call.
      float progress = this.cooldownTimer.getValue();
      if (!this.cooldownTimer.isFinished() && this.owner.getElapsedTime() >= (long)'\u0096') {
         this.cooldownTimer.start();
      }

      if (this.cooldownTimer.isFinished()) {
         if (this.cooldownTimer.isActive() && !this.idleTimer.isRunning() && !this.delayTimer.isFinished()) {
            this.idleTimer.start();
         }

         // Remember the head pose so it can be blended back later.
         float headAngleZ = model.head.rotateAngleZ;
         float headAngleY = model.head.rotateAngleY;
         // A timer value v gives an offset of 10·v degrees; for example, v = 0.5 gives 5 degrees,
         // converted to radians and negated.
         model.head.rotateAngleX = -((float)Math.toRadians((double)(10.0F * this.idleTimer.getValue())));
         model.headwear.rotateAngleX = -((float)Math.toRadians((double)(10.0F * this.idleTimer.getValue())));
         model.head.rotateAngleY = (float)Math.toRadians(10.0D) * progress - (float)Math.toRadians((double)(10.0F * this.idleTimer.getValue()));
         model.headwear.rotateAngleY = (float)Math.toRadians(10.0D) * progress - (float)Math.toRadians((double)(10.0F * this.idleTimer.getValue()));
         model.head.rotateAngleZ = this.swingAngle * progress;
         model.headwear.rotateAngleZ = this.swingAngle * progress;
         // The idle offset on the arm's Y rotation drops out once the delay timer has finished.
         model.leftArm.rotateAngleY = this.isReady * progress - (this.delayTimer.isFinished() ? 0.0F : (float)Math.toRadians((double)(10.0F * this.idleTimer.getValue())));
         model.leftArm.rotateAngleZ = this.bendAngle * progress;
         // The blend back starts when the owner's remaining time is at most the delay duration,
         // which is 2000 as constructed.
         if (!this.delayTimer.isFinished() && this.owner.getRemaining() <= this.delayTimer.durationMs) {
            this.delayTimer.start();
         }

         // Blend the pose back using the delay timer's progress.
         if (this.delayTimer.isFinished()) {
            // progress now holds the delay value instead of the cooldown value. With both at 1,
            // head Z lands on the saved headAngleZ, head Y on the saved headAngleY, and both arm
            // angles on zero.
            progress = this.delayTimer.getValue();
            model.head.rotateAngleY = headAngleY * progress;
            model.headwear.rotateAngleY = headAngleY * progress;
            model.head.rotateAngleX = 0.0F;
            model.headwear.rotateAngleX = 0.0F;
            model.head.rotateAngleZ -= (this.swingAngle - headAngleZ) * progress;
            model.headwear.rotateAngleZ -= (this.swingAngle - headAngleZ) * progress;
            model.leftArm.rotateAngleY -= this.isReady * progress;
            model.leftArm.rotateAngleZ -= this.bendAngle * progress;
         }
      }

   }

   public SwingAnimation() {
      super(StringPool.strings[173], new TimedProgress(20000L));
      this.delayTimer = new AnimationTimer(2000L);
      this.idleTimer = new CycleTimer(100L);
      // Target angles: 45 degrees of head roll, -30 degrees of arm yaw and -100 degrees of arm
      // roll.
      this.swingAngle = (float)Math.toRadians(45.0D);
      this.isReady = (float)Math.toRadians(-30.0D);
      this.bendAngle = (float)Math.toRadians(-100.0D);
   }
}
