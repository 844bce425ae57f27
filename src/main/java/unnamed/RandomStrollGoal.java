/*
 * Sends a burning creature that stands under open sky in daytime toward a random nearby spot
 * without sky access. isInteractable checks those conditions, samples up to ten candidate cells
 * and stores the first accepted one. onUnfocus then paths there at the given speed, and
 * isActivated keeps the goal until the navigator goes idle.
 */
package unnamed;

import java.util.Random;

public final class RandomStrollGoal extends AbstractWidget2 {
   private PathfindingCreature creature;
   private World level;
   private double speed;
   private DataHolder mobPath;
   private double wantedY;
   private double wantedX;
   private double wantedZ;

   public RandomStrollGoal(PathfindingCreature creature, double speed) {
      this.creature = creature;
      this.speed = speed;
      this.level = creature.world;
      this.hoverState = 1;
   }

   @Override
   public final void onUnfocus() {
      PathfindingCreature creature = this.creature;
      // The fields are passed as x, y, z.
      creature.navigator.tryMoveTo(this.wantedX, this.wantedY, this.wantedZ, this.speed);
   }

   @Override
   public final boolean isInteractable() {
      // The checks run in order and each must pass: daytime, then burning, then sky visible above
      // the creature's feet cell.
      if (!this.level.isDaytime()) {
         return false;
      } else if (!this.creature.isBurning()) {
         return false;
      } else if (!this.level
         .canSeeSky(
            MathHelper.floorToInt(this.creature.posX),
            (int)this.creature.boundingBox.minY,
            MathHelper.floorToInt(this.creature.posZ)
         )) {
         return false;
      } else {
         Random random = this.creature.random;
         Vec3 pos = null;

         // up to 10 random attempts to find a nearby target position
         for(int i = 0; i < 10; ++i) {
            // Offsets run from -10 to +9 on x and z and from -3 to +2 on y; with posX 100.5 the x
            // candidates span 90 to 109.
            int x = MathHelper.floorToInt(this.creature.posX + random.nextInt(20) - 10.0);
            int y = MathHelper.floorToInt(this.creature.boundingBox.minY + random.nextInt(6) - 3.0);
            int z = MathHelper.floorToInt(this.creature.posZ + random.nextInt(20) - 10.0);
            // A candidate is taken only when canSeeSky is false and the path weight is negative.
            if (!this.level.canSeeSky(x, y, z) && this.creature.getBlockPathWeight(x, y, z) < 0.0F) {
               pos = Vec3.of(x, y, z);
               break;
            }
         }

         // If all ten tries fail, the goal does not start and the stored target is left unchanged.
         if (pos == null) {
            return false;
         } else {
            this.wantedY = pos.y;
            this.wantedX = pos.x;
            this.wantedZ = pos.z;
            return true;
         }
      }
   }

   @Override
   public final boolean isActivated() {
      PathfindingCreature creature = this.creature;
      return !creature.navigator.isIdle();
   }
}
