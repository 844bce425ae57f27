/*
 * Builds and caches OpenGL display lists for one 16×16×16 block section, in two render passes
 * (layers), with rebuilds that can pause when a System.nanoTime deadline passes and resume on a
 * later call. rebuildChunk walks each y slice, z row and x column through a CachingBlockView and
 * feeds non-air blocks to a BlockRenderer, while compileDisplayList and compileLayer open and
 * close one list segment per layer. A pause closes the open segment, saves the loop locals into
 * effectListSetting and sets updateRequested. swapDisplayLists wraps the finished segments into
 * the per-layer list at listIndex + layer, switches to the other id buffer and empties its slots,
 * and resets the segment counters, so it belongs after a completed rebuild, as in resetFlags.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class ChunkRenderer extends RenderChunk {
	
    /**
     * Layer-1 vertex data gathered across segments while batching is enabled, appended to in
     * compileLayer and published as lightingHolder at the end of a rebuild.
     */
    private ChunkRenderHolder compiledData;
    /**
     * Per layer, true means no addBlock call has reported output yet in this rebuild; rebuildChunk
     * sets both to true on a fresh start and clears an entry once that layer produces geometry.
     */
    private boolean[] layerDirty;
    /**
     * Indexed [buffer][layer][segment]; all zero after construction, which updateSkyFlags reads as
     * "not yet allocated".
     */
    private int[][][] displayListIds;
    /**
     * Per layer, the segment slot currently being compiled; it grows by one each time a rebuild
     * pauses mid-layer and is reset to 0 by swapDisplayLists.
     */
    private int[] passCounts;
    /**
     * Selects which half of displayListIds receives new segments; the other half stays referenced
     * by the wrapper lists built in swapDisplayLists.
     */
    private int activeBufferIndex = 0;
    // Progress saved when a rebuild runs out of time, restored on the next call
    private SessionData2 effectListSetting = new SessionData2();

    @Override
    public final void setPosition(int x, int y, int z) {
        // A paused rebuild still holds saved progress for the old position, so release is called
        // before the section moves.
        if (updateRequested) {
            ProxyHolder.release();
        }

        super.setPosition(x, y, z);
    }

    public final void resetFlags() {
        if (chunkCache != null) {
            // A zero time limit disables the deadline check in rebuildChunk, so this rebuild
            // always runs to the end and the swap sees finished segments.
            rebuildChunk(0L);
            swapDisplayLists();
        }
    }

    /**
     * Closes the segment opened by compileDisplayList for this layer. For layer 1 with geometry
     * and batching on, the tessellator's vertex state is appended to compiledData; both parts must
     * agree on all four format flags or the call throws.
     */
    private void compileLayer(int layer, LivingEntity ent) {
        if (ConfigFlags.isBatchingEnabled() && layer == 1 && !layerDirty[layer]) {
            ChunkRenderHolder vData;
            
            vData = this.tessellator.getVertexState((float)ent.posX, (float)ent.posY, (float)ent.posZ);
            
            if (this.compiledData == null) {
                this.compiledData = vData;
            } else {
				ChunkRenderHolder vData1 = vData;
                ChunkRenderHolder targetData = this.compiledData;
                
                if (vData1 != null) {
                    if (vData1.hasTexture == targetData.hasTexture && 
						vData1.hasBrightness == targetData.hasBrightness && 
						vData1.hasNormals == targetData.hasNormals && 
						vData1.hasColor == targetData.hasColor) {
                        // Example: 100 ints already held plus 40 new gives a 140-int array, old
                        // data at 0..99 and new data at 100..139, with size 140 and the two vertex
                        // counts summed.
                        int[] newData = new int[targetData.size + vData1.size];
                        System.arraycopy(targetData.data, 0, newData, 0, targetData.size);
                        System.arraycopy(vData1.data, 0, newData, targetData.size, vData1.size);
                        targetData.data = newData;
                        targetData.size += vData1.size;
                        targetData.vertexCount += vData1.vertexCount;
                    } else {
                        throw new IllegalArgumentException(StringConstants.stringTable[879]);
                    }
                }
            }
        }

        this.renderedCount += this.tessellator.getSystemTimeMillis();
        DepthFlags.dispatch(DepthFlags.eventBus, this, layer);
        this.tessellator.isDrawing = false;
        
        // Pops the matrix pushed by compileDisplayList in non-legacy mode; the two calls must stay
        // paired inside the same list.
        if (!ConfigFlags.isLegacyMatrixMode()) {
            GL11.glPopMatrix();
        }
        
        GL11.glEndList();
        // Clears the per-segment offset so later tessellator use outside a list is not shifted by
        // this section's origin.
        this.tessellator.setTranslation(0.0D, 0.0D, 0.0D);
    }

    private void updateSkyFlags() {
        // Allocated once: two buffers, two layers, 16 lists each
        if (this.displayListIds[0][0][0] <= 0) {
            // Layout is start + buffer*32 + layer*16 + segment; with start 1000, slot [1][1][3] is
            // 1000 + 32 + 16 + 3 = 1051.
            int start = this.renderContext.allocator.allocate(64);

            for (int passIdx = 0; passIdx < 2; passIdx++) {
                int passOffset = start + (passIdx << 1 << 4);

                for (int layerIdx = 0; layerIdx < 2; layerIdx++) {
                    int layerOffset = passOffset + (layerIdx << 4);

                    for (int i = 0; i < 16; i++) {
                        this.displayListIds[passIdx][layerIdx][i] = layerOffset + i;
                    }
                }
            }
        }
    }

    /**
     * Returns true when the section is finished or has nothing to build, and false when the
     * deadline stopped it partway; timeLimit is a System.nanoTime deadline, or 0 for no limit.
     */
    public final boolean rebuildChunk(long timeLimit) {
        if (this.chunkCache == null) {
            return true;
        } else {
            this.needsUpdate = false;

            if (!this.updateRequested) {
                if (this.listNeedsRebuild) {
                    // Rebuilds the outline list at listIndex + 2 as a box 16 units wide on each
                    // axis, using GL_COMPILE mode (4864).
                    GL11.glNewList(this.listIndex + 2, 4864);
                    EmptyState.drawBox(BoundingBox.fromBounds(this.localX, this.originYLocal, this.originZ, this.localX + 16, this.originYLocal + 16, this.originZ + 16));
                    GL11.glEndList();
                    this.listNeedsRebuild = false;
                }

                if (DepthFlags.renderOptions.isLoaded()) {
                    DepthFlags.setState(DepthFlags.attach(DepthFlags.blockState), DepthFlags.currentOp);
                    DepthFlags.dispatch(DepthFlags.pendingTask, new Object[0]);
                }

                Chunk.isLit = false;
            }

            int originXLocal = this.originX;
            int originYLocal = this.originY;
            int originZLocal = this.originYHint;
            int maxXLocal = this.originX + 16;
            int maxYLocal = this.originY + 16;
            int maxZLocal = this.originYHint + 16;
            CachingBlockView chunkCache = null;
            BlockRenderer renderEvent = null;
            HashSet pendingTiles = null;
            int pendingX = 0;
            int pendingY = 0;
            int pendingZ = 0;
            int pass;
            Block blockInstance;
            boolean allLayersComplete;

            if (!this.updateRequested) {
                for (pass = 0; pass < 2; ++pass) {
                    this.layerDirty[pass] = true;
                }

                this.compiledData = null;
                GameClient releaseTask = GameClient.getInstance();
                LivingEntity session = releaseTask.currentOp;
                pendingX = MathHelper.floorDouble(session.posX);
                pendingY = MathHelper.floorDouble(session.posY);
                pendingZ = MathHelper.floorDouble(session.posZ);
                // The cached view covers one block beyond each face of the section, so lookups at
                // the section's edges stay inside it.
                chunkCache = new CachingBlockView(this.chunkCache, originXLocal - 1, originYLocal - 1, originZLocal - 1, maxXLocal + 1, maxYLocal + 1, maxZLocal + 1, 1);
                renderEvent = new BlockRenderer(chunkCache);
                DepthFlags.dispatch(DepthFlags.pendingEvent, renderEvent);
                // Snapshot of the block entities found by the previous rebuild; pendingEntities is
                // then emptied so the scan below fills it again for the diff at the end.
                pendingTiles = new HashSet();
                pendingTiles.addAll(this.pendingEntities);
                this.pendingEntities.clear();
            }

            // When resuming, chunkCache is still null here; the first y iteration below restores
            // it from effectListSetting before any block is read.
            if (this.updateRequested || !chunkCache.empty) {
                this.renderedCount = 0;

                if (!this.updateRequested) {
                    chunkCache.reset();
                }

                this.tessellator = Tessellator.instance;
                boolean debugEnabled = DepthFlags.debugFlag.isAvailable();
                this.updateSkyFlags();

                for (pass = 0; pass < 2; ++pass) {
                    boolean hasBlocks = false;
                    boolean layerNeedsUpdate = false;
                    boolean listInitialized = false;

                    for (int yLocal = originYLocal; yLocal < maxYLocal; ++yLocal) {
                        // Restores every loop local, including pass and yLocal, so the slice where
                        // the previous call stopped is scanned now; a new segment is opened
                        // because the old one was closed when pausing.
                        if (this.updateRequested) {
                            // Resume the rebuild where the previous call stopped
                            this.updateRequested = false;
                            chunkCache = this.effectListSetting.lastAction;
                            renderEvent = this.effectListSetting.selectedTarget;
                            DepthFlags.dispatch(DepthFlags.pendingEvent, renderEvent);
                            pendingTiles = this.effectListSetting.pendingIds;
                            pendingX = this.effectListSetting.ready;
                            pendingY = this.effectListSetting.active;
                            pendingZ = this.effectListSetting.listener;
                            pass = this.effectListSetting.tickCount;
                            yLocal = this.effectListSetting.scrollOffset;
                            hasBlocks = this.effectListSetting.dirty;
                            layerNeedsUpdate = this.effectListSetting.mode;
                            listInitialized = this.effectListSetting.windowWidth;

                            if (listInitialized) {
                                this.compileDisplayList(pass);
                            }
                        } else if (listInitialized) {
                            // Subtracting before comparing keeps the deadline test correct across
                            // nanoTime wraparound. Pausing is only allowed while a list is open
                            // and fewer than 15 segments are used, so passCounts never goes past
                            // the last of the 16 slots.
                            if (timeLimit != 0L && System.nanoTime() - timeLimit > 0L && this.passCounts[pass] < 15) {
                                // Out of time: close the current list and save progress
                                if (layerNeedsUpdate) {
                                    this.layerDirty[pass] = false;
                                }

                                this.compileLayer(pass, this.renderContext.updateViewEntity);
                                ++this.passCounts[pass];
                                this.effectListSetting.lastAction = chunkCache;
                                this.effectListSetting.selectedTarget = renderEvent;
                                this.effectListSetting.pendingIds = pendingTiles;
                                this.effectListSetting.ready = pendingX;
                                this.effectListSetting.active = pendingY;
                                this.effectListSetting.listener = pendingZ;
                                this.effectListSetting.tickCount = pass;
                                this.effectListSetting.scrollOffset = yLocal;
                                this.effectListSetting.dirty = hasBlocks;
                                this.effectListSetting.mode = layerNeedsUpdate;
                                this.effectListSetting.windowWidth = listInitialized;
                                this.updateRequested = true;
                                return false;
                            }
                        }

                        for (int zLocal = originZLocal; zLocal < maxZLocal; ++zLocal) {
                            for (int xLocal = originXLocal; xLocal < maxXLocal; ++xLocal) {
                                blockInstance = chunkCache.getBlockAt(xLocal, yLocal, zLocal);
                                Block resolvedBlock = blockInstance;

                                if (blockInstance.material != Block2.air) {
                                    // Lists are opened lazily, so a layer with no non-air blocks
                                    // compiles no segment.
                                    if (!listInitialized) {
                                        listInitialized = true;
                                        this.compileDisplayList(pass);
                                    }

                                    boolean blockVisible;

                                    if (debugEnabled) {
                                        blockVisible = DepthFlags.canRender(resolvedBlock, DepthFlags.blockVisibility, Integer.valueOf(chunkCache.getBlockMetadata(xLocal, yLocal, zLocal)));
                                    } else {
                                        blockVisible = resolvedBlock.isSolidSide;
                                    }

                                    // Block entities are collected on pass 0 only, so each is
                                    // added once per rebuild even though blocks are scanned once
                                    // per pass.
                                    if (pass == 0 && blockVisible) {
                                        BlockEntity tileEntity = chunkCache.getBlockEntity(xLocal, yLocal, zLocal);

                                        if (RenderManager.INSTANCE.hasRenderer(tileEntity)) {
                                            this.pendingEntities.add(tileEntity);
                                        }
                                    }

                                    int targetPass = resolvedBlock.getRenderBlockPass();

                                    // Records that some block belongs to a later pass; if none
                                    // does after pass 0, the loop stops before pass 1.
                                    if (targetPass > pass) {
                                        hasBlocks = true;
                                    }

                                    boolean renderThisPass = targetPass == pass;

                                    if (DepthFlags.cachedMajor.isAvailable()) {
                                        renderThisPass = DepthFlags.canRender(resolvedBlock, DepthFlags.cachedMajor, Integer.valueOf(pass));
                                    }

                                    if (renderThisPass) {
                                        layerNeedsUpdate |= renderEvent.addBlock(resolvedBlock, xLocal, yLocal, zLocal);

                                        // The block at the viewer's floored position is drawn a
                                        // second time with all faces and inside faces enabled; the
                                        // flags are cleared at once so other blocks render
                                        // normally.
                                        if (resolvedBlock.getTickRate() == 0 && xLocal == pendingX && yLocal == pendingY && zLocal == pendingZ) {
                                            renderEvent.renderAllFaces = true;
                                            renderEvent.renderFromInside = true;
                                            renderEvent.addBlock(resolvedBlock, xLocal, yLocal, zLocal);
                                            renderEvent.renderAllFaces = false;
                                            renderEvent.renderFromInside = false;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (layerNeedsUpdate) {
                        this.layerDirty[pass] = false;
                    }

                    if (listInitialized) {
                        this.compileLayer(pass, this.renderContext.updateViewEntity);
                    }

                    // With no block needing a later pass, the remaining pass is skipped and its
                    // layerDirty entry stays true.
                    if (!hasBlocks) {
                        break;
                    }
                }

                // Clears the renderer handed out by the pendingEvent dispatch before the cache is
                // released.
                DepthFlags.dispatch(DepthFlags.pendingEvent, (BlockRenderer) null);
                chunkCache.release();
            }

            // Example: a previous set {A, B} and a new set {B, C} adds C to tileEntities and
            // removes A; B is left as it was.
            HashSet mergedTiles = new HashSet();
            mergedTiles.addAll(this.pendingEntities);
            mergedTiles.removeAll(pendingTiles);
            this.tileEntities.addAll(mergedTiles);
            pendingTiles.removeAll(this.pendingEntities);
            this.tileEntities.removeAll(pendingTiles);
            allLayersComplete = Chunk.isLit;
            ++this.updateTick;
            this.layerReady = true;
            this.hasDirtyLayer = false;
            this.layerFlags[0] = this.layerDirty[0];
            this.layerFlags[1] = this.layerDirty[1];
            // Marked complete only when neither layer produced geometry; swapDisplayLists then
            // builds no wrapper list.
            this.complete = this.layerFlags[0] && this.layerFlags[1];
            this.lightingHolder = this.compiledData;
            this.updateRequested = false;
            this.addToRenderList();
            return true;
        }
    }

    /**
     * Opens the segment slot for this layer in the active buffer; compileLayer must be called next
     * to close it, because GL cannot nest glNewList calls.
     */
    private void compileDisplayList(int layer) {
        GL11.glNewList(this.displayListIds[this.activeBufferIndex][layer][this.passCounts[layer]], 4864);
        this.tessellator.isDrawing = true;

        if (ConfigFlags.isLegacyMatrixMode()) {
            DepthFlags.dispatch(DepthFlags.renderEvent, this, layer);
            this.tessellator.startDrawing(7);
            // Legacy mode offsets vertices through the tessellator only, with no matrix push,
            // matching the skipped pop in compileLayer.
            this.tessellator.setTranslation(-sharedOffsetX, 0.0D, -sharedOffsetZ);
        } else {
            GL11.glPushMatrix();
            this.applyTranslation();
            // A scale by 1.000001 is applied between two opposite 8-unit translations, so the
            // list's matrix carries a very slight uniform enlargement.
            GL11.glTranslatef(-8.0F, -8.0F, -8.0F);
            GL11.glScalef(1.000001F, 1.000001F, 1.000001F);
            GL11.glTranslatef(8.0F, 8.0F, 8.0F);
            DepthFlags.dispatch(DepthFlags.renderEvent, this, layer);
            this.tessellator.startDrawing(7);
            // Vertices are written relative to the section origin, placing this section's blocks
            // in 0..16 on each axis before the list's matrix applies.
            this.tessellator.setTranslation((double) (-this.originX), (double) (-this.originY), (double) (-this.originYHint));
        }
    }

    public final void swapDisplayLists() {
        // For each layer with geometry, the wrapper list calls segments 0 through
        // passCounts[layer]; with passCounts 2 it calls three lists.
        for (int layerIdx = 0; layerIdx < 2; ++layerIdx) {
            if (!this.layerFlags[layerIdx]) {
                GL11.glNewList(this.listIndex + layerIdx, 4864);

                for (int i = 0; i <= this.passCounts[layerIdx]; ++i) {
                    GL11.glCallList(this.displayListIds[this.activeBufferIndex][layerIdx][i]);
                }

                GL11.glEndList();
            }
        }

        // glCallList inside a display list resolves the id when the wrapper runs, so the segments
        // just wrapped must stay untouched; later rebuilds write into the other buffer.
        if (this.activeBufferIndex == 0) {
            this.activeBufferIndex = 1;
        } else {
            this.activeBufferIndex = 0;
        }

        for (int layerIdx = 0; layerIdx < 2; ++layerIdx) {
            if (!this.layerFlags[layerIdx]) {
                for (int i = 0; i <= this.passCounts[layerIdx]; ++i) {
                    // Empties the slots the next rebuild will reuse in the new active buffer, one
                    // per segment the finished layer used.
                    GL11.glNewList(this.displayListIds[this.activeBufferIndex][layerIdx][i], 4864);
                    GL11.glEndList();
                }
            }
        }

        for (int layerIdx = 0; layerIdx < 2; ++layerIdx) {
            this.passCounts[layerIdx] = 0;
        }
    }

    public ChunkRenderer(World world, List entities, int x, int y, int z, int passCount) {
        super(world, entities, x, y, z, passCount);
        // Both layers start at segment 0 and all list ids start at 0, which makes updateSkyFlags
        // allocate ids on the first rebuild.
        this.passCounts = new int[]{0, 0};
        this.displayListIds = new int[2][2][16];
        this.layerDirty = new boolean[2];
    }
}
