/*
 * Runs one low-priority background thread, started by the constructor when the static INSTANCE is
 * created. The thread repeatedly calls check() on each Condition in a synchronized list, dropping
 * and counting in completedCount each one that returns false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskRunner implements Runnable {
   public volatile long completedCount;
   public static TaskRunner INSTANCE = new TaskRunner();
   public List tasks = Collections.synchronizedList(new ArrayList());
   public volatile long totalTicks;
   private FontRendererBase ticker;
   private Clock clock;
   public volatile boolean fastMode;
   private RedstoneWire scaleFactor;
   private PoseData aggressive;

   @Override
   public final void run() {
      while(true) {
         TaskRunner runner = this;

         for(int index = 0; index < runner.tasks.size(); ++index) {
            Condition task;
            if(!(task = (Condition)runner.tasks.get(index)).check()) {
               // index-- offsets the shift after removal so the next task is not skipped.
               runner.tasks.remove(index--);
               ++runner.completedCount;
            }

            try {
               // Pauses 10 ms after each task, or not at all in fastMode; with no tasks the loop
               // sleeps 25 ms per pass instead.
               Thread.sleep(runner.fastMode?0L:10L);
            } catch (InterruptedException ex) {
               InterruptedException e = ex;
               ex.printStackTrace();
            }
         }

         if(runner.tasks.isEmpty()) {
            try {
               Thread.sleep(25L);
            } catch (InterruptedException ex) {
               InterruptedException e = ex;
               ex.printStackTrace();
            }
         }
      }
   }

   public TaskRunner() {
      Thread thread = new Thread(this, CommonStrings.literals[371]);
      thread.setPriority(1);
      thread.start();
   }
}
