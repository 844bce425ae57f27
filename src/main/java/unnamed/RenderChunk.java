/*
 * Holds one 16-block cube of world geometry as OpenGL display lists: listIndex+0 and +1 hold
 * render passes 0 and 1, and listIndex+2 holds an outline of the section's box. setPosition moves
 * the section, resets its flags and sets updateRequested. rebuildLayers then scans the blocks
 * through a CachingBlockView and opens each pass's list lazily with compileDisplayList, which
 * compileLayer must always close. Tile entities found in pass 0 are diffed into the shared
 * tileEntities list. A section that drew anything is inserted by distance into the RenderLayer's
 * sortedChunks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class RenderChunk {

	/**
	 * With region offsets on, vertices are shifted by minus these values instead of by the section
	 * origin.
	 */
	public static int sharedOffsetX = 0;
	public static int sharedOffsetZ;
	/**
	 * Static counter, raised once for each build whose block view is not empty.
	 */
	public static volatile int nextDisplayListId;
	public List tileEntities;
	/**
	 * One flag per pass; true means the pass drew nothing at the last build.
	 */
	public boolean[] layerFlags;
	public boolean hasRenderedBlocks;
	public List pendingEntities;
	public RenderLayer renderContext;
	/**
	 * Centre of the section, origin plus 8 on each axis, together with boundsMinZ and
	 * originZLocal; used by the distance methods.
	 */
	public int boundsMinX;
	public int boundsMinZ;
	public Tessellator tessellator = Tessellator.instance;
	public boolean hasDirtyLayer;
	public boolean hasTranslucent;
	/**
	 * When set, the next rebuildLayers recompiles the outline list at listIndex+2.
	 */
	public boolean listNeedsRebuild;
	/** Set while the chunk waits in, or is built by, the background builder (ChunkBuilderThread). */
	public boolean buildQueued;
	public volatile boolean rebuildRequested;
	/**
	 * Gates the block scan in rebuildLayers; setPosition sets it and the scan clears it first.
	 */
	public volatile boolean updateRequested;
	public boolean needsReset;
	/**
	 * Squared horizontal (x,z) distance, set beside the full 3D distanceSquared.
	 */
	public double distanceHint;
	public float distanceSquared;
	public int updateTick;
	public int listBase;
	public boolean hasEntities;
	public BoundingBox boundingBox;
	public World chunkCache;
	public boolean complete;
	public double distanceToCamera;
	public int originX;
	public int originY;
	public int originYHint;
	/**
	 * Section origin wrapped into 0..1023 on x and z (localX, originZ); originYLocal keeps y
	 * unchanged.
	 */
	public int localX;
	public int originYLocal;
	public int originZLocal;
	public int originZ;
	/**
	 * The 1024-aligned part removed from x by the wrap, e.g. x=1040 gives localX 16 and
	 * originYOffset 1024; x=-16 gives 1008 and -1024.
	 */
	public int originYOffset;
	public int deltaY;
	public int deltaZ;
	/**
	 * Base of three consecutive display list ids: passes 0 and 1, then the outline.
	 */
	public int listIndex;
	public boolean visible;
	private BeanPropertyCache propertyCache;
	public ChunkRenderHolder lightingHolder;
	public boolean layerReady;
	private ExtendedByteTag tagHolder;
	public double sceneDirty;
	public boolean queued;
	private InventorySerializer renderStateHolder;
	/**
	 * Sum of tessellator.draw() results over the passes of the last build.
	 */
	public int renderedCount;
	public double boundaryDistance;
	public boolean occluded;
	/** Queued for a rebuild by the world renderer; the update loop clears it. */
	public boolean needsUpdate;
	/** Set by the frustum check: the whole box is inside the view. */
	public boolean fullyVisible;

	/**
	 * originX starts at -999 so that setPosition sees a change (unless it gets x=-999, y=0, z=0)
	 * and fills every position field. updateRequested is then cleared again, so a new section is
	 * not built until something requests it.
	 */
	public RenderChunk(World world, List tileEntities, int x, int y, int z, int listIdx) {
		this.layerFlags = new boolean[]{true, true};
		this.pendingEntities = new ArrayList();
		this.hasDirtyLayer = false;
		this.hasTranslucent = false;
		this.listNeedsRebuild = false;
		this.rebuildRequested = false;
		this.complete = true;
		this.renderContext = GameClient.getInstance().buffer;
		this.listIndex = -1;
		this.occluded = false;
		this.layerReady = true;
		this.chunkCache = world;
		this.lightingHolder = null;
		this.tileEntities = tileEntities;
		this.listIndex = listIdx;
		this.originX = -999;
		this.setPosition(x, y, z);
		this.updateRequested = false;
	}

	/**
	 * Recompiles the translucent list for a new viewer position: it runs only when a saved vertex
	 * state exists and pass 1 has geometry. setVertexState comes after startDrawing, so the
	 * restored vertices are drawn into the freshly opened list.
	 */
	public final void queueRebuild(LivingEntity viewer) {
		if (this.lightingHolder != null && !this.layerFlags[1]) {
			this.tessellator = Tessellator.instance;
			this.compileDisplayList(1);
			this.tessellator.setVertexState(this.lightingHolder);
			this.compileLayer(1, viewer);
		}
	}

	public final void applyTranslation() {
		GL11.glTranslatef(this.localX, this.originYLocal, this.originZ);
	}

	/**
	 * Opens display list listIndex+i (4864 is GL_COMPILE) and starts tessellating; compileLayer
	 * must be called next to close it. Both branches translate vertices to section-local
	 * coordinates. In the matrix branch, the list then places them at the wrapped
	 * localX/originYLocal/originZ.
	 */
	private void compileDisplayList(int i) {
		GL11.glNewList(this.listIndex + i, 4864);
		Tessellator tess = this.tessellator;
		boolean drawing = true;
		Tessellator tessAlias = tess;
		tess.renderingChunk = drawing;
		if(Config2.useRegionOffsets()) {
			// Offsets are applied through the tessellator instead of the matrix stack
			PatchHelper.callVoid(PatchHelper.preRenderPass, this, Integer.valueOf(i));
			Tessellator tess1;
			(tess1 = this.tessellator).startDrawing(7);
			this.tessellator.setTranslation((double)(-sharedOffsetX), 0.0D, (double)(-sharedOffsetZ));
		} else {
			// The push here is undone by the pop in compileLayer only when useRegionOffsets gives
			// the same answer there.
			GL11.glPushMatrix();
			this.applyTranslation();
			// translate(-8), scale, translate(8) applied to a vertex v gives 1.000001*(v+8)-8, so
			// the geometry grows by a millionth about local point (-8,-8,-8).
			GL11.glTranslatef(-8.0F, -8.0F, -8.0F);
			GL11.glScalef(1.000001F, 1.000001F, 1.000001F);
			GL11.glTranslatef(8.0F, 8.0F, 8.0F);
			PatchHelper.callVoid(PatchHelper.preRenderPass, this, Integer.valueOf(i));
			Tessellator tess1;
			(tess1 = this.tessellator).startDrawing(7);
			this.tessellator.setTranslation((double)(-this.originX), (double)(-this.originY), (double)(-this.originYHint));
		}
	}

	/**
	 * Does nothing for a section that drew nothing (complete) or is already in the list. The guard
	 * is tested again on the chunk alias.
	 */
	public final void addToRenderList() {
		if (!this.complete && !this.queued) {
			RenderLayer layer = GameClient.getInstance().buffer;
			RenderChunk chunk = this;
			RenderLayer target = layer;
			if (!chunk.queued) {
				int index = target.awaitingResult;
				chunk.setDistanceFrom((Entity)target.updateViewEntity);
				float f = chunk.distanceSquared;
				// Binary search keeps the list ordered by distance
				if (target.awaitingResult > 0) {
					int lo = 0;
					int hi = target.awaitingResult - 1;
					int mid = (hi + 0) / 2;
					while (lo <= hi) {
						mid = (lo + hi) / 2;
						if (f < target.sortedChunks[mid].distanceSquared) {
							hi = mid - 1;
						} else {
							lo = mid + 1;
						}
					}
					if (lo > mid) {
						index = mid + 1;
					} else {
						index = mid;
					}
				}
				int moved;
				// Shifts the tail up by one, so sortedChunks must have room for awaitingResult+1
				// entries.
				if ((moved = target.awaitingResult - index) > 0) {
					RenderChunk[] chunks = target.sortedChunks;
					System.arraycopy(chunks, index, chunks, index + 1, moved);
				}
				target.sortedChunks[index] = chunk;
				chunk.queued = true;
				target.awaitingResult++;
			}
		}
	}

	/**
	 * Squared distance from the entity to the section centre, in float.
	 */
	public final float distanceSquaredTo(Entity e) {
		float f = (float)(e.posX - (double)this.boundsMinX);
		float f1 = (float)(e.posY - (double)this.boundsMinZ);
		float f2 = (float)(e.posZ - (double)this.originZLocal);
		return f * f + f1 * f1 + f2 * f2;
	}

	public final float getDistanceSq(Entity e) {
		return this.distanceSquaredTo(e);
	}

	/**
	 * Builds the chunk's layers again, as the update loop asks.
	 */
	public final void rebuild(LivingEntity viewer) {
		this.rebuildLayers(viewer);
	}

	/**
	 * Example: an entity at (10,70,20) and an origin at (0,64,16) give centre (8,72,24), so d=2,
	 * d1=-2, d2=-4, distanceHint=20 and distanceSquared=24.
	 */
	public final void setDistanceFrom(Entity e) {
		double d = e.posX - (double)this.boundsMinX;
		double d1 = e.posY - (double)this.boundsMinZ;
		double d2 = e.posZ - (double)this.originZLocal;
		double d3 = d * d + d2 * d2;
		this.distanceHint = d3;
		this.distanceSquared = (float)(d3 + d1 * d1);
	}

	/**
	 * Does nothing once clear() has nulled chunkCache. The outline list is rebuilt whenever
	 * listNeedsRebuild is set, even if no block update is pending.
	 */
	public final void rebuildLayers(LivingEntity viewer) {
		if (this.chunkCache != null) {
			if (this.listNeedsRebuild) {
				GL11.glNewList(this.listIndex + 2, 4864);
				EmptyState.drawBox(BoundingBox.fromBounds(this.localX, this.originYLocal, this.originZ, this.localX + 16, this.originYLocal + 16, this.originZ + 16));
				GL11.glEndList();
				this.listNeedsRebuild = false;
			}

			this.layerReady = true;
			this.hasDirtyLayer = false;
			if (this.updateRequested) {
				this.updateRequested = false;
				int minX = this.originX;
				int minY = this.originY;
				int minZ = this.originYHint;
				int maxX = this.originX + 16;
				int maxY = this.originY + 16;
				int maxZ = this.originYHint + 16;

				for (int k = 0; k < 2; ++k) {
					this.layerFlags[k] = true;
				}

				this.complete = true;
				if (PatchHelper.lightCacheClass.isLoaded()) {
					Object o;
					PatchHelper.callVoidOn(o = PatchHelper.getFieldValue(PatchHelper.lightCacheField), PatchHelper.lightCacheClear);
					PatchHelper.callVoid(PatchHelper.resetBlockPool, new Object[0]);
				}

				// Static flag cleared before the scan; its value afterwards is read into
				// lightChanged.
				Chunk.isLit = false;
				HashSet set;
				(set = new HashSet()).addAll(this.pendingEntities);
				this.pendingEntities.clear();
				GameClient display;
				LivingEntity camera;
				int cameraX = MathHelper.floorToInt((camera = (display = GameClient.getInstance()).currentOp).posX);
				int cameraY = MathHelper.floorToInt(camera.posY);
				int cameraZ = MathHelper.floorToInt(camera.posZ);
				// The view reaches one block past each face so that blocks on the section's edges
				// can read their neighbours.
				CachingBlockView region = new CachingBlockView(this.chunkCache,
						minX - 1, minY - 1, minZ - 1,
						maxX + 1, maxY + 1, maxZ + 1,
						1
				);
				CachingBlockView cache = region;
				CachingBlockView regionAlias = region;
				if (!region.empty) {
					++RenderChunk.nextDisplayListId;
					cache.reset();
					BlockRenderer renderer = new BlockRenderer(cache);
					PatchHelper.callVoid(PatchHelper.activeRenderer, renderer);
					this.renderedCount = 0;
					this.lightingHolder = null;
					this.tessellator = Tessellator.instance;
					boolean tileEntityHookExists = PatchHelper.tileEntityHook.isAvailable();

					// Pass 1 runs only if pass 0 saw a block whose render pass is higher (n4);
					// otherwise the loop breaks after pass 0.
					for (int pass = 0; pass < 2; ++pass) {
						int n4 = 0;
						boolean changed = false;
						boolean started = false;

						for (int by = this.originY; by < maxY; ++by) {
							for (int bz = minZ; bz < maxZ; ++bz) {
								for (int bx = this.originX; bx < maxX; ++bx) {
									Block block = cache.getBlock(bx, by, bz);
									Block current = block;
									Block blockAlias = block;
									if (block.material != Block2.air) {
										// The list for a pass is opened only at its first non-air
										// block, so an all-air pass never opens or closes a list.
										if (!started) {
											started = true;
											this.compileDisplayList(pass);
										}

										boolean hasTileEntity;
										if (tileEntityHookExists) {
											hasTileEntity = PatchHelper.callBoolean(current, PatchHelper.hasTileEntityByMeta, Integer.valueOf(cache.getBlockMetadata(bx, by, bz)));
										} else {
											Block source = current;
											hasTileEntity = current.hasTileEntity;
										}

										// Tile entities are gathered only in pass 0, so each is
										// added once per build.
										if (pass == 0 && hasTileEntity) {
											BlockEntity blockEntity = cache.getBlockEntity(bx, by, bz);
											if (RenderManager.INSTANCE.hasRenderer(blockEntity)) {
												this.pendingEntities.add(blockEntity);
											}
										}

										int renderPass;
										if ((renderPass = current.getRenderBlockPass()) > pass) {
											n4 = 1;
										}

										boolean inPass = renderPass == pass;
										if (PatchHelper.canRenderInPass.isAvailable()) {
											inPass = PatchHelper.callBoolean(current, PatchHelper.canRenderInPass, Integer.valueOf(pass));
										}

										if (inPass) {
											changed |= renderer.renderBlock(current, bx, by, bz);
											// The block the camera stands in is drawn again from the inside
											if (current.getRenderType() == 0 && bx == cameraX && by == cameraY && bz == cameraZ) {
												boolean allFaces = true;
												BlockRenderer allFacesTarget = renderer;
												renderer.renderAllFaces = allFaces;
												boolean fromInside = true;
												BlockRenderer fromInsideTarget = renderer;
												renderer.renderFromInside = fromInside;
												renderer.renderBlock(current, bx, by, bz);
												boolean allFacesOff = false;
												BlockRenderer allFacesOffTarget = renderer;
												renderer.renderAllFaces = allFacesOff;
												boolean fromInsideOff = false;
												BlockRenderer fromInsideOffTarget = renderer;
												renderer.renderFromInside = fromInsideOff;
											}
										}
									}
								}
							}
						}

						if (changed) {
							this.layerFlags[pass] = false;
						}

						if (started) {
							this.compileLayer(pass, viewer);
						}

						if (n4 == 0) {
							break;
						}
					}

					PatchHelper.callVoid(PatchHelper.activeRenderer, (BlockRenderer)null);
					cache.release();
				}

				// Diff against the snapshot: old {A,B} and new {B,C} add C to tileEntities and
				// remove A.
				HashSet set1;
				(set1 = new HashSet()).addAll(this.pendingEntities);
				set1.removeAll(set);
				this.tileEntities.addAll(set1);
				set.removeAll(this.pendingEntities);
				this.tileEntities.removeAll(set);
				boolean lightChanged = Chunk.isLit;
				// complete is true only when neither pass drew anything, and only then is the
				// section left out of the render list.
				this.complete = this.layerFlags[0] && this.layerFlags[1];
				this.addToRenderList();
			}
		}
	}

	/**
	 * Does nothing when the origin is unchanged. Otherwise it resets the flags, recomputes the
	 * centre, the wrapped origin and the box, and marks both the outline and the blocks for
	 * rebuilding.
	 */
	public void setPosition(int x, int y, int z) {
		if (x != this.originX || y != this.originY || z != this.originYHint) {
			this.resetFlags();
			this.originX = x;
			this.originY = y;
			this.originYHint = z;
			this.boundsMinX = x + 8;
			this.boundsMinZ = y + 8;
			this.originZLocal = z + 8;
			this.localX = x & 1023;
			this.originYLocal = y;
			this.originZ = z & 1023;
			this.originYOffset = x - this.localX;
			this.deltaY = y - this.originYLocal;
			this.deltaZ = z - this.originZ;
			this.boundingBox = BoundingBox.fromBounds(x, y, z, x + 16, y + 16, z + 16);
			this.listNeedsRebuild = true;
			RenderChunk self = this;
			this.updateRequested = true;
			this.hasDirtyLayer = false;
		}
	}

	/**
	 * For pass 1 with geometry and translucent sorting on, the vertex state is kept for
	 * queueRebuild before draw() flushes it. The translation is reset last, so later tessellation
	 * outside a section starts from zero.
	 */
	private void compileLayer(int i, LivingEntity viewer) {
		if (Config2.sortTranslucent() && i == 1 && !this.layerFlags[i]) {
			this.lightingHolder = this.tessellator.getVertexState((float)viewer.posX, (float)viewer.posY, (float)viewer.posZ);
		}
		this.renderedCount += this.tessellator.draw();
		PatchHelper.callVoid(PatchHelper.postRenderPass, this, Integer.valueOf(i));
		Tessellator tess = this.tessellator;
		boolean drawing = false;
		Tessellator tessAlias = tess;
		tess.renderingChunk = drawing;
		if(!Config2.useRegionOffsets()) {
			GL11.glPopMatrix();
		}
		GL11.glEndList();
		this.tessellator.setTranslation(0.0D, 0.0D, 0.0D);
	}

	private void resetFlags() {
		for(int i = 0; i < 2; ++i) {
			this.layerFlags[i] = true;
		}
		this.complete = true;
		this.occluded = false;
		this.lightingHolder = null;
	}

	/**
	 * After this, rebuildLayers returns at once until a new world is set in chunkCache.
	 */
	public final void clear() {
		this.resetFlags();
		this.chunkCache = null;
	}

	/**
	 * Draws the outline list, listIndex+2, not the block passes.
	 */
	public void renderList() {
		GL11.glCallList(this.listIndex + 2);
	}

	public final boolean isComplete() {
		return this.complete;
	}

	/** Whether the section drew nothing in either pass at its last build. */
	public final boolean isEmpty() {
		return this.isComplete();
	}

	static {
		// sharedOffsetZ gets its zero here; sharedOffsetX gets it in its declaration.
		sharedOffsetZ = 0;
	}
}
