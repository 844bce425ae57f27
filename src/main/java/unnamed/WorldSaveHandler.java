/*
 * Chooses the chunk storage folder for each dimension and blocks on flush until pending saves
 * finish. loadImage returns a ChunkFileCache rooted at the cache directory, or at a subfolder for
 * a DimensionProvider or an EndProvider. flush sets PendingSaver's busy flag, polls until count
 * equals savedCount, and then closes all region files. requestImage sets a frame count before
 * delegating to the superclass.
 */
package unnamed;

import java.io.File;

public final class WorldSaveHandler extends ResourceCacheStore {
   private ValueCollection2 stats;
   private LoginHandler cache;
   private ClassNameLoader lock;
   private StyleNode buffer;
   private MovementTask pending;
   private MemoryUsageSection counter;
   private SaveStateHolder stateHolder;

   @Override
   public final void flush() {
      try {
         PendingSaver saveLock;
         (saveLock = PendingSaver.instance).busy = true;

         // wait until all queued writes are done
         while(saveLock.count != saveLock.savedCount) {
            Thread.sleep(10L);
         }

         saveLock.busy = false;
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      // Runs after the wait, so region files are closed once the counters match or the wait was
      // interrupted.
      RegionFileCache.closeAll();
   }

   public WorldSaveHandler(File directory, String name, boolean flag) {
      super(directory, name, flag);
   }

   @Override
   public final void requestImage(ImageListener stream, NbtCompound listeners) {
      stream.setFrameCount(19133);
      super.requestImage(stream, listeners);
   }

   @Override
   public final Listener4 loadImage(WorldProvider provider) {
      File baseDir = this.getCacheDir();
      if(provider instanceof DimensionProvider) {
         File dimensionDir;
         (dimensionDir = new File(baseDir, LiteralStrings.strings[123])).mkdirs();
         return new ChunkFileCache(dimensionDir);
      } else if(provider instanceof EndProvider) {
         File endDir;
         (endDir = new File(baseDir, LiteralStrings.strings[124])).mkdirs();
         return new ChunkFileCache(endDir);
      } else {
         return new ChunkFileCache(baseDir);
      }
   }
}
