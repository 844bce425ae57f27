/*
 * Runs submitted tasks one at a time, in submission order, on a single shared background thread
 * created at class load. Shutdown lets already queued tasks finish but refuses new ones.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor
{
    private TaskQueue queue;
    private WriteTask writeTask;
    private BoundedContainer boundedContainer;
    private NotificationOverlay notificationOverlay;
    private static ExecutorService executor;
    
    public static void execute(final Runnable command) {
        TaskExecutor.executor.execute(command);
    }

    public static void shutdown() {
        TaskExecutor.executor.shutdown();
    }

    static {
        TaskExecutor.executor = Executors.newSingleThreadExecutor();
    }
}
