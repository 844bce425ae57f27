/*
 * Creates threads through the platform's default thread factory, then renames each one to the
 * prefix, a separator taken from the string table, and a running number that starts at 1.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

   private ThreadFactory defaultFactory = Executors.defaultThreadFactory();
   /**
    * Being atomic, the counter gives each thread a distinct number even when several threads call
    * newThread at once.
    */
   private AtomicInteger threadNumber = new AtomicInteger(1);
   
   private String namePrefix;
   
   public NamedThreadFactory(String namePrefix) {
      super();
      this.namePrefix = namePrefix;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread t = defaultFactory.newThread(runnable);
      t.setName(new StringBuilder(namePrefix).append(StringTable2.strings[584]).append(threadNumber.getAndIncrement()).toString());
      return t;
   }

}
