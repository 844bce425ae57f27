/*
 * Drives a pairing behaviour between two VillagerEntity objects. isInteractable gates the start on
 * a growing age of 0, a 1-in-500 roll, a target found near the creature's floored position and a
 * nearby partner of age 0. isActivated keeps the task going while the countdown is nonnegative.
 * onUnfocus arms a 300-step countdown and marks the creature navigating. onRelease steps that
 * countdown while steering toward the partner and spawns a child when it reaches zero, and onClick
 * clears both references.
 */
package unnamed;

public final class WanderTask extends AbstractWidget2 {
   private VillagerEntity creature;
   private VillagerEntity targetPath;
   private ResourceHolder5 path;
   private TexturePacker packer;
   private World world;
   private int cooldown;

   @Override
   public final boolean isActivated() {
      // cooldown goes negative one onRelease call after the spawn check, which ends activation.
      if (this.cooldown >= 0 && this.hasPathInRange() && this.creature.getGrowingAge() == 0) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onUnfocus() {
      // 300 calls to onRelease bring this to 0, the only call on which a child can spawn.
      this.cooldown = 300;
      this.creature.navigating = true;
   }

   @Override
   public final void onClick() {
      this.packer = null;
      this.targetPath = null;
      this.creature.navigating = false;
   }

   /**
    * Starts only for a creature with health 0, on a 1-in-500 roll, with a path in range and the
    * nearest VillagerEntity within 8, 3, 8 also at health 0.
    */
   @Override
   public final boolean isInteractable() {
      if (this.creature.getGrowingAge() != 0) {
         return false;
      } else if (this.creature.random.nextInt(500) != 0) {
         return false;
      } else {
         // Coordinates are floored so the lookup uses the whole-number cell holding the creature.
         this.packer = this.world.findTarget(MathHelper.floorToInt(this.creature.posX), MathHelper.floorToInt(this.creature.posY), MathHelper.floorToInt(this.creature.posZ), 0);
         if (this.packer == null) {
            return false;
         } else if (!this.hasPathInRange()) {
            return false;
         } else {
            Entity found;
            if ((found = this.world.findNearestEntity(VillagerEntity.class, this.creature.boundingBox.expand(8.0D, 3.0D, 8.0D), this.creature)) == null) {
               return false;
            } else {
               this.targetPath = (VillagerEntity)found;
               if (this.targetPath.getGrowingAge() == 0) {
                  return true;
               } else {
                  return false;
               }
            }
         }
      }
   }

   @Override
   public final void onRelease() {
      --this.cooldown;
      this.creature.lookHelper.setLook(this.targetPath, 10.0F, 30.0F);
      // 2.25 is 1.5 squared: a partner farther away is followed at speed 0.25, and a closer one
      // can trigger the spawn.
      if (this.creature.getDistanceSq(this.targetPath) > 2.25D) {
         this.creature.effectsHud.follow(this.targetPath, 0.25D);
      } else {
         VillagerEntity targetRef;
         // Spawning also needs the partner's navigating flag to be set.
         if (this.cooldown == 0 && (targetRef = this.targetPath).navigating) {
            WanderTask task = this;
            VillagerEntity child = this.creature.createChild();
            task.targetPath.setTimer(6000);
            task.creature.setTimer(6000);
            // Both parents get timer 6000 and the child gets -24000; the child is placed at this
            // creature's position with zero rotation before being added.
            child.setTimer(-24000);
            child.setLocationAndAngles(task.creature.posX, task.creature.posY, task.creature.posZ, 0.0F, 0.0F);
            task.world.addEntity(child);
            task.world.setEntityState(child, (byte)12);
         }
      }

      if (this.creature.random.nextInt(35) == 0) {
         this.world.setEntityState(this.creature, (byte)12);
      }

   }

   private boolean hasPathInRange() {
      if (!this.packer.canRepack()) {
         return false;
      } else {
         // The threshold is 35% of getItemCount, truncated: 20 items give 7, so a slotCount of 6
         // passes and 7 fails.
         int threshold = (int)((float)this.packer.getItemCount() * 0.35);
         TexturePacker current;
         if ((current = this.packer).slotCount < threshold) {
            return true;
         } else {
            return false;
         }
      }
   }

   public WanderTask(VillagerEntity creature) {
      this.creature = creature;
      this.world = creature.world;
      int state = 3;
      WanderTask task = this;
      // Sets the inherited hoverState to 3.
      task.hoverState = state;
   }
}
