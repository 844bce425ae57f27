package unnamed;

import java.util.List;

/**
 * A chunk update handler that builds chunk sections on a worker thread (BackgroundRenderer);
 * ProxyHolder and ChunkUpdateHandler hand the world renderer's calls on to the one installed.
 */
public interface Listener
{
   RenderChunk newTask(World world, List entries, int x, int y, int z, int count);

   void pauseWorker();

   void resumeWorker();

   void wakeWorker();

   void drainQueue2(ChunkProvider2 provider, LivingEntity viewpoint);

   void clearTasks();

   void adjustTimeAllowance();

   void signalWorker();

   boolean drainQueue(ChunkProvider2 provider, LivingEntity viewpoint, boolean force);
}
