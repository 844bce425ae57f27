/*
 * Has a young villager, in daytime, pick a nearby wandering mob whose effect ticks are still
 * running, and later walk to it. isInteractable picks the target. onClick rolls a random tick
 * value and clears the target's path. onUnfocus starts navigation when the target's effectTicks
 * equals that value, and isActivated keeps the goal running while those ticks stay positive.
 */
package unnamed;

import java.util.List;

public final class PickUpItemGoal extends AbstractWidget2 {
   private VillagerEntity mob;
   private WanderingMobEntity targetItem;
   private int ticksUntilSearch;
   private IntArrays navigator;
   private boolean reachedTarget;
   private NoteBlockEntity itemPredicate;
   private StatusBarRenderer itemFilter;

   public PickUpItemGoal(VillagerEntity mob) {
      this.mob = mob;
      this.hoverState = 3;
   }

   @Override
   public final void onRelease() {
      this.targetItem = null;
      VillagerEntity mob = this.mob;
      mob.navigator.currentPath = null;
   }

   @Override
   public final void onUnfocus() {
      this.mob.lookControl.lookAt(this.targetItem, 30.0F, 30.0F);
      // The match is exact: with a roll of 100, navigation starts only on a call where the
      // target's counter reads 100.
      if (this.targetItem.effectTicks == this.ticksUntilSearch) {
         this.mob.navigator.tryNavigateTo(this.targetItem, 0.5);
         this.reachedTarget = true;
      }

      // Once navigation has begun and the villager is within 4.0, the target stops panicking and
      // the villager stops moving.
      if (this.reachedTarget && this.mob.getDistanceTo(this.targetItem) < 4.0) {
         this.targetItem.setPanicking(false);
         this.mob.navigator.currentPath = null;
      }
   }

   @Override
   public final void onClick() {
      this.ticksUntilSearch = this.mob.random.nextInt(320);
      this.reachedTarget = false;
      this.targetItem.navigator.currentPath = null;
   }

   @Override
   public final boolean isInteractable() {
      if (this.mob.getGrowingAge() >= 0) {
         return false;
      }
      if (!this.mob.world.isDaytime()) {
         return false;
      }
      List list = this.mob.world
            .getEntitiesOfClass(
                  WanderingMobEntity.class, this.mob.boundingBox.expand(6.0, 2.0, 6.0), (EntityFilter)null
               );
      if (list.isEmpty()) {
         return false;
      }

      // take the first nearby entity that still has effect ticks left
      for (WanderingMobEntity entity : (List<WanderingMobEntity>) list) {
         if (entity.effectTicks > 0) {
            this.targetItem = entity;
            break;
         }
      }

      return this.targetItem != null;
   }

   @Override
   public final boolean isActivated() {
      return this.targetItem.effectTicks > 0;
   }
}
