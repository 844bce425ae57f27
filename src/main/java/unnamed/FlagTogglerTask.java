package unnamed;

/**
 * navigationActive stays true from a click until unfocus. The task is interactable only while the
 * holder's state is ready.
 */
public final class FlagTogglerTask extends ConditionalTask {
   private TaskSettings settings;
   private TaskTimer timer;
   private TaskHolder holder;
   private TaskQueue queue;
   private TaskStatus status;

   @Override
   public final boolean isInteractable() {
      return holder.state.isReady();
   }

   public FlagTogglerTask(TaskHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick() {
      holder.navigator.navigationActive = true;
   }

   @Override
   public final void onUnfocus() {
      holder.navigator.navigationActive = false;
   }
}
