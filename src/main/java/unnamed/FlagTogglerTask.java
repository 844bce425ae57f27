package unnamed;

/**
 * The navigator leaves out paths under open sky (canPath) from a click until unfocus. The task is
 * interactable only while it is day in the holder's world.
 */
public final class FlagTogglerTask extends AbstractWidget2 {
   private TaskSettings settings;
   private TaskTimer timer;
   private CreatureEntity holder;
   private TaskQueue queue;
   private TaskStatus status;

   @Override
   public final boolean isInteractable() {
      return holder.world.isDaytime();
   }

   public FlagTogglerTask(CreatureEntity holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick() {
      holder.navigator.canPath = true;
   }

   @Override
   public final void onUnfocus() {
      holder.navigator.canPath = false;
   }
}
