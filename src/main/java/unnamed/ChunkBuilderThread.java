/*
 * Builds chunk meshes on a worker thread that owns an offscreen OpenGL context, then hands
 * finished chunks back to the rendering thread. Callers enqueue chunks under the shared lock.
 * run() takes them one at a time and waits in awaitSlot until resumeWork() lets a build start. It
 * then draws each chunk's blocks in up to two passes into compileBuffer while Tessellator.instance
 * points at it. Finished chunks collect in readyList. uploadReadyChunks first waits for the worker
 * to park, then swaps and finalizes each chunk's display lists. The two threads coordinate through
 * lock, calling notifyAll after each state change so the waiting side re-checks its condition.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.Pbuffer;

public class ChunkBuilderThread extends Thread {

	/**
	 * Made current at the start of run(), so every GL call the worker makes targets this context
	 * rather than the renderer's.
	 */
	private Pbuffer pbuffer = null;

	/**
	 * Read by the run loop and by takeNextTask after each wait of up to 2000 ms, so an idle worker
	 * notices it within about that time.
	 */
	public boolean stopped;

	public ChunkBuilderThread(Pbuffer pbuffer) {
		super(CommonStrings.literals[111]);
		paused = this.stopped = false;
		wakeRequested = this.paused = false;
		currentChunk = null;
		busy = false;
		compileBuffer = new Tessellator(2097152);
		// Captures whatever Tessellator.instance holds at construction. run() restores this value
		// after every chunk, so the thread has to be built while instance is still the renderer's
		// own buffer.
		renderBuffer = Tessellator.instance;
		this.uploadCount = 0;
		readyList = new LinkedList<>();
		this.taskQueue = new LinkedList<>();
		lock = new Object();
		this.pbuffer = pbuffer;
	}

	// 供刷新回调访问私有成员
	public static void waitForSlot(ChunkBuilderThread thread, SoundEventListener listener) {
		// Delegates to awaitSlot, telling the listener onStart whenever the worker parks and
		// onStop when it is released.
		thread.awaitSlot(listener);
	}

	/** ValueBinder's name for waitForSlot. */
	public static void attach(ChunkBuilderThread thread, SoundEventListener listener) {
		thread.awaitSlot(listener);
	}

	/** The buffer the worker builds into, current while it runs (StartStopHandler.onStop). */
	public static Tessellator stoppedState(ChunkBuilderThread thread) {
		return thread.compileBuffer;
	}

	/** The renderer's own buffer, current while the worker is parked (StartStopHandler.onStart). */
	public static Tessellator startedState(ChunkBuilderThread thread) {
		return thread.renderBuffer;
	}

	public static Tessellator getCompileBuffer(ChunkBuilderThread thread) {
		return thread.compileBuffer;
	}

	public static Tessellator getRenderBuffer(ChunkBuilderThread thread) {
		return thread.renderBuffer;
	}

	/**
	 * Clearing currentChunk and busy here is what ends the wait loop in waitUntilIdle and the busy
	 * wait in uploadReadyChunks.
	 */
	private void queueCompletedTask(RenderChunk paramRenderChunk) {
		synchronized (lock) {
			this.readyList.add(paramRenderChunk);
			this.uploadCount++;
			this.currentChunk = null;
			this.busy = false;
			lock.notifyAll();
		}
	}

	/**
	 * Runs on the rendering thread. Clearing wakeRequested and paused means the worker parks at
	 * its next awaitSlot. The busy loop then blocks until it has parked, so the GL lists below are
	 * not touched while a build is in progress.
	 */
	public final void uploadReadyChunks() {
		synchronized (lock) {
			wakeRequested = false;
			paused = false;
			lock.notifyAll();
			while (busy)
				try {
					lock.wait();
				} catch (InterruptedException ignored) {
					//该异常可忽略
				}
			synchronized (lock) {
				for (int i = 0; i < readyList.size(); i++) {
					DisplayList localChunk = (DisplayList) readyList.get(i);

					// 交换前后两组显示列表
					int previousBase = localChunk.swapBase;
					localChunk.swapBase = localChunk.bufferSize;
					localChunk.bufferSize = previousBase;
					// For each layer whose stored flag is still false from the previous upload, an
					// empty list is compiled at the new target base plus j. This happens before
					// the flags are refreshed.
					for (int j = 0; j < 2; j++) {
						if (localChunk.layerFlags[j])
							continue;
						GL11.glNewList(localChunk.bufferSize + j, 4864);
						GL11.glEndList();
					}
					// A flags entry is true when the build drew nothing in that pass, because
					// run() sets them all true and clears one only after a draw.
					for (int j = 0; j < 2; j++)
						localChunk.layerFlags[j] = localChunk.flags[j];

					// Example: flags {true, false} gives complete false, since layer 1 has
					// geometry.
					localChunk.complete = (localChunk.layerFlags[0]
							&& localChunk.layerFlags[1]);
					// Only when some layer has content is displayListId recompiled, with the
					// chunk's 16-block bounding box.
					if (localChunk.listNeedsRebuild && !localChunk.complete) {
						GL11.glNewList(localChunk.displayListId, 4864);
						BoundingBox localBox = BoundingBox.create(
								localChunk.originX, localChunk.originY,
								localChunk.originZ, localChunk.originX + 16,
								localChunk.originY + 16, localChunk.originZ + 16);
						EmptyState.addBounds(localBox);
						GL11.glEndList();
						localChunk.listNeedsRebuild = false;
					}
					localChunk.lightingHolder = localChunk.cachedVector;
					localChunk.layerReady = true;
					localChunk.hasDirtyLayer = false;

					// The light cache is cleared and the block pool reset through reflection, and
					// only when that class is present at runtime.
					if (PatchHelper.lightCacheClass.exists()) {
						Object target = PatchHelper.getFieldValue(PatchHelper.lightCacheField);
						PatchHelper.callVoidOn(target, PatchHelper.lightCacheClear);
						PatchHelper.callVoid(PatchHelper.resetBlockPool, new Object[0]);
					}
					localChunk.addToRenderList();
					// Cleared last, so enqueue accepts this chunk again only once its upload has
					// finished.
					localChunk.buildQueued = false;
				}
				// uploadCount is left alone here; only takeUploadCount resets it.
				readyList.clear();
			}
		}
	}

	private Tessellator renderBuffer;

	private Tessellator compileBuffer;
	private boolean busy;
	private DisplayList currentChunk;
	private boolean wakeRequested;
	public Object lock;
	public List taskQueue;
	private boolean paused;
	private List readyList;
	private int uploadCount;

	/**
	 * Returns the number of chunks built since the previous call and resets the count to zero,
	 * reading both in one locked step.
	 */
	public final int takeUploadCount() {
		synchronized (lock) {
			int i = this.uploadCount;
			this.uploadCount = 0;
			return i;
		}
	}

	/**
	 * True while anything is queued, a chunk is being built, or the worker holds its slot.
	 */
	public final boolean hasPendingWork() {
		synchronized (lock) {
			if (taskQueue.size() > 0)
				return true;
			if (currentChunk != null)
				return true;
			return busy;
		}
	}

	/**
	 * Grants the worker permission to start or continue building. The flag stays set until
	 * uploadReadyChunks or waitUntilIdle clears it.
	 */
	public final void resumeWork() {
		synchronized (lock) {
			if (busy) {
				ConfigFlags.warn(CommonStrings.literals[113]);
			}
			wakeRequested = true;
			paused = false;
			lock.notifyAll();
		}
	}

	/**
	 * At most 10 queued tasks count as capacity. A queue of 3 gives 7; a queue of 12 gives 0
	 * rather than a negative number.
	 */
	public final int getFreeSlots() {
		synchronized (lock) {
			return taskQueue.size() > 10 ? 0 : 10 - taskQueue.size();
		}
	}

	public final int getTaskCount() {
		synchronized (lock) {
			int i = taskQueue.size();
			if (currentChunk != null)
				i++;
			return i;
		}
	}

	public final void enqueue(RenderChunk paramRenderChunk, boolean paramBoolean) {
		synchronized (lock) {
			// A chunk can be queued only once until its upload or a failed build clears
			// buildQueued. With paramBoolean true it goes to the head of the queue.
			if (paramRenderChunk.buildQueued)
				throw new IllegalArgumentException(
						CommonStrings.literals[112]);
			if (paramBoolean)
				taskQueue.add(0, paramRenderChunk);
			else
				taskQueue.add(paramRenderChunk);
			paramRenderChunk.buildQueued = true;
			lock.notifyAll();
		}
	}

	/**
	 * Returns at once when nothing is being built. Otherwise it sets paused so the worker can pass
	 * awaitSlot only while currentChunk is set, waits for that chunk to finish, then uploads the
	 * results itself.
	 */
	public final void waitUntilIdle() {
		synchronized (lock) {
			if (busy) {
				ConfigFlags.warn(CommonStrings.literals[113]);
			}
			if (currentChunk == null) {
				return;
			}
			while (currentChunk != null) {
				wakeRequested = false;
				paused = true;
				lock.notifyAll();
				try {
					lock.wait();
				} catch (InterruptedException localInterruptedException) {
				}
			}
			uploadReadyChunks();
		}
	}

	private void awaitSlot(SoundEventListener paramChunkUpdateListener) {
		Thread.yield();
		synchronized (lock) {
			// The worker proceeds only when resumeWork() has set wakeRequested, or when waitUntilIdle
			// has set paused while a chunk is being built. run() calls this before setting
			// currentChunk, so a new build starts only after resumeWork(). While the worker is parked
			// here, busy is false, which is what uploadReadyChunks waits for.
			while ((!wakeRequested) && ((!paused) || (currentChunk == null))) {
				if (paramChunkUpdateListener != null)
					paramChunkUpdateListener.onStart();
				this.busy = false;
				lock.notifyAll();
				try {
					lock.wait();
				} catch (InterruptedException localInterruptedException) {
				}
			}
			this.busy = true;
			if (paramChunkUpdateListener != null)
				paramChunkUpdateListener.onStop();
			lock.notifyAll();
		}
	}

	/**
	 * Polls the queue in 2000 ms waits so that stopped is re-checked. Returning null, after an
	 * interrupt or a stop, makes run() exit.
	 */
	private DisplayList takeNextTask() {
		synchronized (lock) {
			while (taskQueue.size() <= 0) {
				try {
					lock.wait(2000L);
					if (stopped)
						return null;
				} catch (InterruptedException localInterruptedException) {
					Thread.currentThread().interrupt();
					return null;
				}
			}
			DisplayList localChunk = (DisplayList) taskQueue.remove(0);
			lock.notifyAll();
			return localChunk;
		}
	}

	@Override
	public void run() {
		// 尝试将OpenGL渲染上下文绑定到当前线程
		try {
			// If this fails, the stack trace is printed and the worker still runs, with no context
			// made current by this call.
			this.pbuffer.makeCurrent();
		} catch (Exception localLWJGLException) {
			localLWJGLException.printStackTrace();
		}
		// Visited before each further y slice of a pass and once at the end of a pass.
		// Tessellator.instance is re-read after each visit.
		Visitor2 flushVisitor = new ValueBinder(this, null);
		while (!Thread.interrupted() && !this.stopped)
			try {
				DisplayList localChunk;
				if ((localChunk = takeNextTask()) != null) {
					// Before currentChunk is assigned, so only resumeWork() can release this call.
					awaitSlot(null);
					try {
						currentChunk = localChunk;
						Tessellator.instance = compileBuffer;
						// A chunk with no chunkCache skips the build but is still queued for
						// upload.
						if (localChunk.chunkCache != null) {
							localChunk.rebuildRequested = false;
							int i = localChunk.originX;
							int j = localChunk.originY;
							int k = localChunk.originYHint;
							int m = i + 16;
							int n = j + 16;
							int i1 = k + 16;
							for (int i2 = 0; i2 < localChunk.flags.length; i2++)
								localChunk.flags[i2] = true;
							Chunk.isLit = false;
							// A snapshot of pendingEntities from before the build, used for the
							// tile entity diff at the end.
							HashSet localHashSet = new HashSet();
							localHashSet.addAll(localChunk.pendingEntities);
							localChunk.pendingEntities.clear();
							GameClient localGameClient = GameClient.getInstance();
							LivingEntity localFlockLeader = localGameClient.currentOp;
							// The floored position of currentOp, used to pick out the one block
							// drawn again from inside.
							int i2 = MathHelper.floorToInt(localFlockLeader.posX);
							int i3 = MathHelper.floorToInt(localFlockLeader.posY);
							int i4 = MathHelper.floorToInt(localFlockLeader.posZ);
							// The view reaches one block past the 16-cube on every side, so
							// neighbours of edge blocks can be read.
							CachingBlockView localCachingBlockView = new CachingBlockView(
									localChunk.chunkCache, i - 1, j - 1, k - 1, m + 1,
									n + 1, i1 + 1, 1);
							if (!localCachingBlockView.empty) {
								RenderChunk.nextDisplayListId++;
								localCachingBlockView.reset();
								try {
								RegionBuilder localRegionBuilder = new RegionBuilder(
										localCachingBlockView);
								PatchHelper.callVoid(PatchHelper.activeRenderer, localRegionBuilder);
								localChunk.renderedCount = 0;
								localChunk.cachedVector = null;
								localChunk.tessellator = Tessellator.instance;
								boolean bool = PatchHelper.tileEntityHook.exists();
								LightingState localLightingState = new LightingState();
								// Pass 0 always runs. Pass 1 runs only if some block reported a
								// render pass above 0.
								for (int i5 = 0; i5 < 2; i5++) {
									boolean bool2 = false;
									boolean bool3 = false;
									boolean flag = false;
									for (int i8 = j; i8 < n; i8++) {
										// Once this pass has drawn anything, the flush visitor
										// runs before each further y slice. Tessellator.instance is
										// read again after every visit.
										if (bool3) {
											flushVisitor.visit(localLightingState);
											localChunk.tessellator = Tessellator.instance;
										}
										for (int i9 = k; i9 < i1; i9++)
											for (int i10 = i; i10 < m; i10++) {
												Block localBlock = localCachingBlockView.getBlockAt(i10, i8, i9);
												if (localBlock.mapColor != Block2.AIR_MAP_COLOR) {
													// The first non-air block of a pass opens that
													// pass's display list at bufferSize plus the pass
													// index. A pass with no non-air blocks never opens a
													// list.
													if (!flag) {
														flag = true;
														GL11.glNewList(localChunk.bufferSize + i5,
																4864);
														localChunk.tessellator.started = true;
														if (ConfigFlags.isOptimizedRendering()) {
															PatchHelper.callVoid(PatchHelper.preRenderPass, localChunk,
																	Integer.valueOf(i5));
															localChunk.tessellator
																	.startDrawing(7);
															// Here vertices are offset by the shared X and Z
															// offsets, while the other branch subtracts the
															// chunk origin and uses a GL matrix instead.
															localChunk.tessellator
																	.setTranslation(-RenderChunk.sharedOffsetX, 0.0D,
																			-RenderChunk.sharedOffsetZ);
														} else {
															GL11.glPushMatrix();
															localChunk.applyTranslation();
															GL11.glTranslatef(-8.0F, -8.0F, -8.0F);
															GL11.glScalef(1.000001F, 1.000001F, 1.000001F);
															GL11.glTranslatef(8.0F, 8.0F, 8.0F);
															PatchHelper.callVoid(PatchHelper.preRenderPass, localChunk,
																	Integer.valueOf(i5));
															localChunk.tessellator
																	.startDrawing(7);
															localChunk.tessellator
																	.setTranslation(
																			(double) -localChunk.originX,
																			(double) -localChunk.originY,
																			(double) -localChunk.originYHint);
														}
													}
													boolean hasTileEntity;
													// Uses the reflective metadata check when
													// tileEntityHook exists, and otherwise the block's
													// isSolidSide field.
													if (bool) {
														hasTileEntity = PatchHelper.callBoolean(localBlock,
																PatchHelper.hasTileEntityByMeta,
																Integer.valueOf(localCachingBlockView
																		.getBlockMetadata(i10, i8, i9)));
													} else {
														hasTileEntity = localBlock.isSolidSide;
													}
													// Tile entities are collected only in pass 0, so a
													// block seen in both passes is not added twice.
													if (i5 == 0 && hasTileEntity) {
														BlockEntity localBlockEntity = localCachingBlockView
																.getTileEntity(i10, i8, i9);
														if (RenderManager.INSTANCE.hasRenderer(localBlockEntity)) {
															localChunk.pendingEntities
																	.add(localBlockEntity);
														}
													}
													int i7;
													// Any block whose pass is higher than the current
													// one keeps the pass loop going.
													if ((i7 = localBlock.getRenderBlockPass()) > i5)
														bool2 = true;
													// The default rule is an exact pass match;
													// canRenderInPass overrides it when present.
													boolean renderInPass = i7 == i5;
													if (PatchHelper.canRenderInPass.isPresent())
														renderInPass = PatchHelper.callBoolean(localBlock,
																PatchHelper.canRenderInPass,
																Integer.valueOf(i5));
													if (renderInPass) {
														bool3 |= localRegionBuilder
																.renderBlock(localBlock, i10, i8, i9);
														// A block with render type 0 at the floored position
														// of currentOp is drawn a second time with all faces
														// from inside, and both flags are then reset.
														if ((localBlock.getRenderType() == 0) && (i10 == i2)
																&& (i8 == i3)
																&& (i9 == i4)) {
															localRegionBuilder.renderAllFaces = true;
															localRegionBuilder.renderFromInside = true;
															localRegionBuilder.renderBlock(
																	localBlock, i10, i8, i9);
															localRegionBuilder.renderAllFaces = false;
															localRegionBuilder.renderFromInside = false;
														}
													}
												}
											}
									}
									if (bool3)
										localChunk.flags[i5] = false;
									if (flag) {
										flushVisitor.visit(localLightingState);
										localChunk.tessellator = Tessellator.instance;
										localChunk.compileLayer(i5,
												localChunk.renderContext.updateViewEntity);
									}
									// Stops after pass 0 when no block needs pass 1.
									if (!bool2)
										break;
								}
								} finally {
									// Clears the active renderer and releases the view even when a
									// block render throws.
									PatchHelper.callVoid(PatchHelper.activeRenderer, (RegionBuilder) null);

									localCachingBlockView.release();
								}
							}
							// Example: with old {A, B} and new {B, C}, C is added to tileEntities
							// and A is removed.
							HashSet localHashSet1 = new HashSet();
							localHashSet1.addAll(localChunk.pendingEntities);
							localHashSet1.removeAll(localHashSet);
							localChunk.tileEntities.addAll(localHashSet1);
							localHashSet.removeAll(localChunk.pendingEntities);
							localChunk.tileEntities.removeAll(localHashSet);
							boolean lightChanged = Chunk.isLit;
						}
					} finally {
						// Restored even when the build throws, so the rendering thread never keeps
						// compileBuffer as its instance.
						Tessellator.instance = renderBuffer;
					}
					// Reached only after a build without exceptions. Failures go to the catch
					// below instead.
					queueCompletedTask(localChunk);
					continue;
				}
				// takeNextTask returned null, so the worker stops.
				return;
			} catch (Exception localException) {
				localException.printStackTrace();
				// A failed chunk is not queued for upload. Clearing buildQueued lets enqueue
				// accept it again.
				synchronized (lock) {
					// rebuildRequested marks the chunk for another try, and resetting busy wakes
					// any thread waiting in uploadReadyChunks.
					if (this.currentChunk != null) {
						this.currentChunk.buildQueued = false;
						this.currentChunk.rebuildRequested = true;
					}
					this.currentChunk = null;
					this.busy = false;
					lock.notifyAll();
				}
			}
	}
}
