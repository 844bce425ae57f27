/*
 * Abstract base for schedulers that own an executor and a scheduled future; subclasses supply
 * their tasks through collectTasks. The static check compares a delayed task's deadline with a
 * threshold, then closes it, runs it or leaves it. shutdown stops the executor and cancels the
 * future, then clears both fields, so a second call does nothing.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class TickScheduler extends BaseScheduler {
   public long timeoutNanos;
   private boolean closed;
   public boolean enabled;
   private RecipeTable recipeTable;
   public ScheduledFuture future;
   private PendingHandle pendingHandle;
   public Logger4 logger = LoggerProvider.getLogger(TickScheduler.class);
   public ScheduledExecutorService executor;
   public Object lock;
   private SessionCache sessionCache;
   public boolean active;

   public TickScheduler() {
      // The default timeout is 60 seconds, stored as 60,000,000,000 nanoseconds.
      this.timeoutNanos = TimeUnit.SECONDS.toNanos(60L);
      this.lock = new Object();
   }

   // Closes a task whose deadline is before the threshold, otherwise runs it if it is due.
   public static void schedule(TickScheduler scheduler, Task task, long threshold) {
      // A task that is not a DelayedTask is ignored.
      if (task instanceof DelayedTask) {
         DelayedTask delayed;
         if ((delayed = (DelayedTask)task).deadline < threshold) {
            scheduler.logger.traceWithArg(StringTable4.strings[683], delayed);
            // A deadline before the threshold closes the task with event code 1006 instead of
            // running it, even when it is also expired.
            delayed.sendEvent(1006, StringTable4.strings[684], false);
         } else if (delayed.isExpired()) {
            TaskAction action;
            if ((action = delayed.target.getResult()) == null) {
               // An expired task whose target yields no result fails here before it runs.
               throw new NullPointerException(ConstantStrings.strings[413]);
            }

            delayed.run(action);
         } else {
            scheduler.logger.traceWithArg(StringTable4.strings[685], delayed);
         }

      }
   }

   public static long getTimeoutNanos(TickScheduler scheduler) {
      return scheduler.timeoutNanos;
   }

   public abstract Collection<Task> collectTasks();

   public final void shutdown() {
      if (this.executor != null) {
         this.executor.shutdownNow();
         this.executor = null;
      }

      if (this.future != null) {
         // cancel(false) lets an execution that is already running finish instead of interrupting
         // it.
         this.future.cancel(false);
         this.future = null;
      }

   }
}
