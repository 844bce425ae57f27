/*
 * Schedules chunk rebuilds from a ChunkProvider2's chunk list, either rebuilding layers on the
 * calling thread or handing chunks to a ChunkBuilderThread that draws on a 1x1 Pbuffer sharing the
 * display's context. drainQueue starts the worker on first use, rebuilds or enqueues
 * rebuild-requested chunks within the near range, then schedules the nearest remaining chunk plus
 * others at a similar weighted distance. drainQueue2 sets a per-frame chunkBudget and resumes the
 * worker; adjustTimeAllowance then sleeps in proportion to that budget, uploads finished chunks
 * and tunes timeAllowance from the upload count. The idle flag, set at construction and by
 * clearTasks, makes the next drainQueue rebuild every near chunk synchronously.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.Drawable;
import org.lwjgl.opengl.Pbuffer;
import org.lwjgl.opengl.PixelFormat;

public final class BackgroundRenderer implements Listener {
   private Map queueLock;
   private ChunkBuilderThread worker = null;
   /**
    * Milliseconds of sleep per budget unit in adjustTimeAllowance; starts at 10, moves by 0.2 on
    * frames with a budget, drops 0.04 on frames without one, and is clamped at 0.
    */
   private float timeAllowance;
   private long lastUpdateNanos;
   /**
    * While true, drainQueue rebuilds each rebuild-requested chunk within squared distance 512 on
    * the calling thread instead of queueing it.
    */
   private boolean idle;
   private int chunkBudget;

   @Override
   public final RenderChunk newTask(World world, List entries, int x, int y, int z, int count) {
      return new DisplayList(world, entries, x, y, z, count);
   }

   @Override
   public final void pauseWorker() {
      if(this.worker != null) {
         this.worker.waitUntilIdle();
      }

   }

   @Override
   public final void resumeWorker() {
      if(this.worker != null) {
         this.worker.resumeWork();
      }

   }

   @Override
   public final void wakeWorker() {
      if(this.worker != null) {
         this.worker.uploadReadyChunks();
      }

   }

   @Override
   public final void drainQueue2(ChunkProvider2 provider, LivingEntity viewpoint) {
      // Reset first, so a frame with no pending worker tasks leaves the budget at 0, which
      // adjustTimeAllowance treats as no sleep.
      this.chunkBudget = 0;
      if(this.worker != null) {
         if(this.lastUpdateNanos == 0L) {
            this.lastUpdateNanos = System.nanoTime();
         }

         if(this.worker.hasPendingWork()) {
            this.chunkBudget = Config2.getFogMode();
            if(Config2.isDistanceWeighted() && !provider.isMoving(viewpoint)) {
               this.chunkBudget *= 3;
            }

            // Example: getFogMode 2, tripled to 6 for a still viewpoint, with 4 queued tasks gives
            // a budget of 4.
            this.chunkBudget = Math.min(this.chunkBudget, this.worker.getTaskCount());
            if(this.chunkBudget > 0) {
               this.worker.resumeWork();
            }
         }

      }
   }

   /**
    * With a worker the chunk is queued without priority and only rebuildRequested is cleared;
    * without one it is rebuilt here and both flags are cleared.
    */
   private void runTask(RenderChunk chunk, LivingEntity viewpoint) {
      ChunkBuilderThread thread;
      if((thread = this.worker) != null) {
         thread.enqueue(chunk, false);
         chunk.rebuildRequested = false;
      } else {
         chunk.rebuildLayers(viewpoint);
         chunk.rebuildRequested = false;
         chunk.updateRequested = false;
      }
   }

   public BackgroundRenderer() {
      this.timeAllowance = 10.0F;
      this.lastUpdateNanos = 0L;
      this.idle = true;
      this.chunkBudget = 0;
   }

   /**
    * Only one worker may exist; a second call throws, and any failure creating the Pbuffer or
    * thread is rethrown unchecked.
    */
   private ChunkBuilderThread startWorker(Drawable drawable) {
      if(this.worker != null) {
         throw new IllegalStateException(AWT.strings[39]);
      } else {
         try {
            // 1x1 offscreen buffer sharing the display's context for the worker thread
            Pbuffer pbuffer = new Pbuffer(1, 1, new PixelFormat(), drawable);
            this.worker = new ChunkBuilderThread(pbuffer);
            // 1 is Thread.MIN_PRIORITY, so rendering threads are favoured over chunk building.
            this.worker.setPriority(1);
            this.worker.start();
            this.worker.uploadReadyChunks();
            return this.worker;
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }
   }

   @Override
   public final void clearTasks() {
      if(this.worker != null) {
         ChunkBuilderThread thread;
         // The queue is edited under the worker's lock; queued chunks are flagged for rebuild
         // again before the queue is emptied and waiters are woken.
         synchronized((thread = this.worker).lock) {
            thread.waitUntilIdle();

            for(int i = 0; i < thread.taskQueue.size(); ++i) {
               RenderChunk chunk;
               (chunk = (RenderChunk)thread.taskQueue.get(i)).rebuildRequested = true;
               chunk.updateRequested = false;
            }

            thread.taskQueue.clear();
            thread.lock.notifyAll();
         }
      }

      // Forces the next drainQueue pass to rebuild near chunks synchronously.
      this.idle = true;
   }

   @Override
   public final void adjustTimeAllowance() {
      if(this.worker != null) {
         if(this.chunkBudget > 0) {
            System.nanoTime();
            float delay;
            // The sleep factor is 0.5 * budget + 0.5; e.g. budget 3 gives 2, so with an allowance
            // of 10 the thread sleeps 20 ms.
            if((delay = (float)(this.chunkBudget - 1) * 0.5F) >= 0.0F) {
               ++delay;
            }

            if((delay = this.timeAllowance * delay) > 0.0F) {
               Config2.sleepMillis((int)delay);
            }

            this.worker.uploadReadyChunks();
         }

         int uploaded;
         if(this.chunkBudget > 0) {
            // Fewer uploads than budgeted lengthens the next sleep by 0.2 ms per unit; meeting or
            // exceeding the budget shortens it.
            uploaded = this.worker.takeUploadCount();
            if(uploaded < this.chunkBudget) {
               this.timeAllowance += 0.2F;
            }

            if(uploaded > this.chunkBudget) {
               this.timeAllowance -= 0.2F;
            }

            if(uploaded == this.chunkBudget) {
               this.timeAllowance -= 0.2F;
            }
         } else {
            this.timeAllowance -= 0.04F;
         }

         if(this.timeAllowance < 0.0F) {
            this.timeAllowance = 0.0F;
         }

         this.lastUpdateNanos = System.nanoTime();
      }

   }

   @Override
   public final void signalWorker() {
      if(this.worker != null) {
         ChunkBuilderThread thread;
         (thread = this.worker).stopped = true;
         this.worker.waitUntilIdle();
      }

   }

   @Override
   public final boolean drainQueue(ChunkProvider2 provider, LivingEntity viewpoint, boolean force) {
      if(this.worker == null) {
         // Lazily creates the worker on the display's drawable; after this the worker is non-null.
         this.startWorker(Display.getDrawable());
      }

      if(provider.chunkList.items.size() <= 0) {
         return true;
      } else {
         int processed = 0;
         int pending = 0;
         RenderChunk nearest = null;
         float nearestDistance = Float.MAX_VALUE;
         int nearestIndex = -1;

         int limit;
         for(int i = 0; i < provider.chunkList.items.size(); ++i) {
            RenderChunk chunk;
            if((chunk = (RenderChunk)provider.chunkList.get(i)) != null) {
               // Counts every non-null slot seen in this scan, including ones cleared later in the
               // same pass.
               ++pending;
               if(!chunk.updateRequested) {
                  if(!chunk.rebuildRequested) {
                     // A slot with neither flag set has nothing to do and is dropped.
                     provider.chunkList.setAt(i, (Object)null);
                  } else {
                     float distance;
                     if((distance = chunk.distanceSquaredTo((Entity)viewpoint)) < 512.0F) {
                        // Because || binds loosest, idle alone is enough; otherwise the chunk must
                        // be within 256, occluded, and urgent rebuilds allowed.
                        if(distance < 256.0F && ChunkProvider2.allowsUrgentRebuild() && chunk.occluded || this.idle) {
                           if(this.worker != null) {
                              this.worker.waitUntilIdle();
                           }

                           chunk.rebuildLayers(viewpoint);
                           chunk.rebuildRequested = false;
                           provider.chunkList.setAt(i, (Object)null);
                           ++processed;
                           continue;
                        }

                        if(this.worker != null) {
                           // Nearby chunks that do not qualify for an immediate rebuild are queued
                           // with priority.
                           this.worker.enqueue(chunk, true);
                           chunk.rebuildRequested = false;
                           provider.chunkList.setAt(i, (Object)null);
                           ++processed;
                           continue;
                        }
                     }

                     if(!chunk.occluded) {
                        // Non-occluded chunks are weighted four times farther, e.g. 600 becomes
                        // 2400, so occluded ones win the nearest choice.
                        distance *= 4.0F;
                     }

                     if(nearest == null) {
                        nearest = chunk;
                        nearestDistance = distance;
                        nearestIndex = i;
                     } else if(distance < nearestDistance) {
                        nearest = chunk;
                        nearestDistance = distance;
                        nearestIndex = i;
                     }
                  }
               }
            }
         }

         limit = Config2.getFogMode();
         if(Config2.isDistanceWeighted() && !provider.isMoving(viewpoint)) {
            limit *= 3;
         }

         // When a worker exists the limit becomes its free slot count, and a full worker ends the
         // pass early.
         if(this.worker != null && (limit = this.worker.getFreeSlots()) <= 0) {
            return true;
         } else {
            RenderChunk other;
            if(nearest != null) {
               this.runTask(nearest, viewpoint);
               provider.chunkList.setAt(nearestIndex, (Object)null);
               ++processed;
               // also schedule chunks at about the same distance as the nearest one
               float tolerance = nearestDistance / 5.0F;

               // processed already includes chunks handled in the scan above, so they count
               // against the limit.
               for(int j = 0; j < provider.chunkList.items.size() && processed < limit; ++j) {
                  if((other = (RenderChunk)provider.chunkList.get(j)) != null && !other.updateRequested) {
                     float otherDistance = other.distanceSquaredTo((Entity)viewpoint);
                     if(!other.occluded) {
                        otherDistance *= 4.0F;
                     }

                     // Example: nearest weighted distance 1000 gives tolerance 200, so 1150 is
                     // scheduled but 1250 is not.
                     if(Math.abs(otherDistance - nearestDistance) < tolerance) {
                        this.runTask(other, viewpoint);
                        provider.chunkList.setAt(j, (Object)null);
                        ++processed;
                     }
                  }
               }
            }

            // No non-null slots were found, so the list is emptied outright.
            if(pending == 0) {
               provider.chunkList.clear();
            }

            int kept;
            // compact the list when most of its slots are empty
            if(provider.chunkList.items.size() > 100 && pending < 4 * provider.chunkList.items.size() / 5) {
               kept = 0;

               Object entry;
               for(int k = 0; k < provider.chunkList.items.size(); ++k) {
                  if((entry = provider.chunkList.get(k)) != null) {
                     if(k != kept) {
                        provider.chunkList.setAt(kept, entry);
                     }

                     ++kept;
                  }
               }

               // Removes from the end down to the first unused slot so earlier indices stay valid
               // while removing.
               for(int index = provider.chunkList.items.size() - 1; index >= kept; --index) {
                  provider.chunkList.removeAt(index);
               }
            }

            // After the first full pass, near chunks go to the worker instead of being rebuilt
            // synchronously.
            this.idle = false;
            return true;
         }
      }
   }
}
