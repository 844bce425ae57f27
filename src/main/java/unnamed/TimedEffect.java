/*
 * Drives a creature toward its current attack target and periodically calls the host's setSpeed
 * with a distance-based value. isActivated and isInteractable pick up the target, and onClick
 * resets the per-run state. onRelease is the per-call step that navigates, looks at the target and
 * counts down the interval.
 */
package unnamed;

public final class TimedEffect extends AbstractWidget2 {

   private int ticksLeft;
   private double strength;
   private int stableFrames = 0;
   private float threshold;
   private CreatureEntity effectState;
   private RandomChoiceEntry controller;
   private FileStreamTransport easing;
   private Creeper curve;
   private EffectListener listener;
   private LivingEntity target;
   private int startValue;
   private int endValue;
   private SpeedListener host;
   private float radius;

   @Override
   public final boolean isActivated() {
      if (this.isInteractable() || !effectState.pathNavigator.isIdle()) {
         return true;
      }

      return false;
   }
   @Override
   public final boolean isInteractable() {
      LivingEntity target = effectState.attackTarget;
      if (target == null) {
         return false;
      }

      this.target = target;
      return true;
   }
   @Override
   public final void onClick() 
   {
      target = null;
      stableFrames = 0;
      ticksLeft = -1;
   }

   @Override
   public final void onRelease() {
      // This value is compared with threshold, which is radius squared, and is square-rooted
      // before dividing by radius, so it is treated as a squared distance.
      double distToTarget = effectState.getDistanceTo(target.posX, target.boundingBox.minY, target.posZ);
      boolean canSee;


      if ((canSee = (effectState.canEntityBeSeen(target))) != false) {
         ++stableFrames;
      } else {
         stableFrames = 0;
      }

      // Navigation stops only after 20 consecutive visible calls inside the radius; any call
      // without sight resets the count.
      if (distToTarget <= threshold && stableFrames >= 20) {
         effectState.pathNavigator.currentPath = null;
      } else {
         effectState.pathNavigator.tryNavigateTo(target, strength);
      }

      effectState.lookControl.copyFrom(target, 30.0F, 30.0F);

      ticksLeft--;
      // Example: radius 10, squared distance 25, start 20 and end 60 give ratio 0.5, speed 0.5 and
      // a next interval of floor(0.5*40+20)=40. If the target is out of range or unseen at zero,
      // ticksLeft stays 0; the next call drops it to -1 and reschedules through the branch below.
      if (ticksLeft == 0) {
         if (!(distToTarget > threshold) && canSee != false) {
            float distRatio;
            float distMod = distRatio = MathHelper.sqrtToFloat(distToTarget) / radius;
            if (distMod < 0.1F) {
               distMod = 0.1F;
            }
            if(distMod > 1.0F) { distMod = 1.0F; }
            host.setSpeed(target, distMod);
            // the next interval uses the unclamped ratio
            ticksLeft = MathHelper.floorFloatToInt(distRatio * (endValue - startValue) + startValue);
         }
      } else if (ticksLeft < 0) {
         ticksLeft = MathHelper.floorFloatToInt(MathHelper.sqrtToFloat(distToTarget) / radius * (endValue - startValue) + startValue);
      }

   }

   public TimedEffect(SpeedListener host, double strength, int startInterval, float clearRadius) {
      this(host, strength, startInterval, startInterval, clearRadius);
   }

   /**
    * startInterval and endInterval are the intervals used at ratio 0 and ratio 1. The
    * four-argument form passes one value for both, which makes the interval constant.
    */
   public TimedEffect(SpeedListener host, double strength, int startInterval, int endInterval, float clearRadius) {
      ticksLeft = -1;
      if(!(host instanceof LivingEntity)) {
         throw new IllegalArgumentException(StringConstants2.stringTable[346]);
      }

      this.host = host;
      effectState = (CreatureEntity)host;
      this.strength = strength;
      startValue = startInterval;
      endValue = endInterval;
      radius = clearRadius;
      threshold = clearRadius * clearRadius;
      hoverState = 3;
   }
}
