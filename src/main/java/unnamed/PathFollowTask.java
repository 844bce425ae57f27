/*
 * Moves a mob toward a nearby companion it picks, or with none picked toward spots from
 * SpawnSearch, until a countdown runs out. isInteractable gates the start: the mob's getTicksLeft
 * must be negative, a 1-in-400 roll must pass, and a companion or spot must exist. onUnfocus arms
 * the countdown at 1000 and sets canBreed when a companion was chosen. onRelease steers on each
 * call while isActivated reports time left, and onClick clears canBreed and the target.
 */
package unnamed;

import java.util.List;

public final class PathFollowTask extends AbstractWidget2 {
   private double distance;
   private Entity target;
   private int timeout;
   private VillagerEntity navigator;

   @Override
   public final void onRelease() {
      // Starting from the 1000 set in onUnfocus, isActivated turns false after 1000 calls.
      this.timeout--;
      if (this.target != null) {
         // The path to the companion is rebuilt on each call while it is farther than 4.0; nearer,
         // the current path stands.
         if (this.navigator.getDistanceTo(this.target) > 4.0) {
            this.navigator.pathFinder.pathToEntity(this.target, this.distance);
         }
      } else if (this.navigator.pathFinder.isDone()) {
         Vec3 position = SpawnSearch.findSpawn(this.navigator, 16, 3);
         if (position == null) {
            return;
         }

         this.navigator.pathFinder.pathToPosition(position.x, position.y, position.z, this.distance);
      }
   }

   @Override
   public final boolean isInteractable() {
      if (this.navigator.getTicksLeft() >= 0) {
         return false;
      } else if (this.navigator.random.nextInt(400) != 0) {
         return false;
      } else {
         List nearby = this.navigator
            .world.getEntitiesOfClass(VillagerEntity.class, this.navigator.boundingBox.expand(6.0, 3.0, 6.0), (EntityFilter)null);
         double closest = Double.MAX_VALUE;

         // Pick the closest other mob that is not busy and still has ticks left
         for (VillagerEntity other : (List<VillagerEntity>)nearby) {
            if (other != this.navigator) {
               if (!other.canBreed && other.getTicksLeft() < 0) {
                  double dist;
                  // Using <= lets a later candidate at equal distance replace an earlier one.
                  if ((dist = other.getDistanceTo(this.navigator)) <= closest) {
                     closest = dist;
                     this.target = other;
                  }
               }
            }
         }

         if (this.target == null) {
            // A spot here only settles the answer; onRelease runs its own search when it needs
            // one.
            Vec3 position = SpawnSearch.findSpawn(this.navigator, 16, 3);
            if (position != null) {
               return true;
            }

            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final boolean isActivated() {
      return this.timeout > 0;
   }

   @Override
   public final void onUnfocus() {
      if (this.target != null) {
         this.navigator.canBreed = true;
      }

      this.timeout = 1000;
   }

   @Override
   public final void onClick() {
      this.navigator.canBreed = false;
      this.target = null;
   }

   public PathFollowTask(VillagerEntity navigator, double distance) {
      this.navigator = navigator;
      this.distance = distance;
      this.hoverState = 1;
   }
}
