package unnamed;

/**
 * A task that TickScheduler.schedule closes once its deadline has passed, or runs with its target's
 * result once it is due. Nothing in the tree makes one yet.
 */
public abstract class DelayedTask implements Task {
   /** The time before which the task is closed instead of run. */
   public long deadline;
   /** What gives the task its action when it is due. */
   public Target target;

   /** Closes the task with the event code and reason; remote tells whether the other side ended it. */
   public abstract void sendEvent(int code, String reason, boolean remote);

   /** Whether the task is due. */
   public abstract boolean isExpired();

   /** Runs the task with the action its target gave. */
   public abstract void run(TaskAction action);

   /** Gives a due task its action; null when it has none. */
   public interface Target {
      TaskAction getResult();
   }
}
