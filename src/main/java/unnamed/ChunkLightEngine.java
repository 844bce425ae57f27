/*
 * Caches chunks in a map keyed by packed x,z coordinates, loading them on demand from a provider
 * (chunkProvider), then from a wrapped ChunkManager (lightEngine), and otherwise using a shared
 * empty chunk. Every chunk loaded goes into chunkMap and dirtyChunks. queueUpdate marks keys in
 * pendingUpdates, and isVisible later writes those chunks through the provider and evicts them.
 * matches writes modified chunks from dirtyChunks, either in bounded passes or in full. Requesting
 * a chunk through getElementAt cancels any pending eviction of it, and loading a chunk can trigger
 * merge on it and on up to three neighbours.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ChunkLightEngine implements ChunkManager {
    /**
     * Maps packed chunk coordinates to loaded chunks; containsPoint reads it without ever loading.
     */
    private LongHashMap chunkMap;
    private static Logger LOGGER = LogManager.getLogger();
    private ScreenState lightMap;
    private boolean cacheEnabled;
    /**
     * Packed keys awaiting eviction, held in a concurrent set; a key may name an uncached chunk,
     * in which case isVisible just drops it.
     */
    private Set pendingUpdates = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private Listener4 chunkProvider;
    private ChunkManager lightEngine;
    /**
     * Placeholder at chunk 0,0, returned when nothing can supply a chunk or when the server-side
     * cache is off.
     */
    private Chunk emptyChunk;
    private ServerLevel world;
    /**
     * Holds every chunk added through getElementAt until isVisible evicts it, not only modified
     * ones; matches decides per chunk with needsSave.
     */
    public List dirtyChunks;

    @Override
    public final boolean isEmpty() {
        // The same flag gates eviction in isVisible.
        if (!this.world.healthBarSetting) {
            return true;
        }
        return false;
    }

    public ChunkLightEngine(ServerLevel world, Listener4 chunkProvider, ChunkManager lightEngine) {
        this.cacheEnabled = true;
        this.chunkMap = new LongHashMap();
        this.dirtyChunks = new ArrayList();
        this.emptyChunk = new EmptyLevelSource(world, 0, 0);
        this.world = world;
        this.chunkProvider = chunkProvider;
        this.lightEngine = lightEngine;
    }

    @Override
    public final boolean isVisible() {
        if (!this.world.healthBarSetting) {
            // Handles at most 100 queued chunks per call
            for(int i = 0; i < 100; ++i) {
                if (!this.pendingUpdates.isEmpty()) {
                    // Takes any key from the set; the key is removed below whether or not its
                    // chunk was cached, so each iteration shrinks the set by one.
                    Long key = (Long)this.pendingUpdates.iterator().next();
                    Chunk chunk;
                    if ((chunk = (Chunk)this.chunkMap.findValue(key)) != null) {
                        // Runs the unload hook, then the provider write, then removes the chunk
                        // from dirtyChunks so later matches passes skip it.
                        chunk.onChunkUnload();
                        this.loadChunk(chunk);
                        this.notifyChunkLoaded(chunk);
                        this.dirtyChunks.remove(chunk);
                    }

                    this.pendingUpdates.remove(key);
                    this.chunkMap.remove(key);
                }
            }
        }

        return this.lightEngine.isVisible();
    }

    @Override
    public final int getWidth() {
        return this.chunkMap.size;
    }

    @Override
    public final String getTitle() {
        return ModeStrings.strings[887] + this.chunkMap.size + ModeStrings.strings[888] + this.pendingUpdates.size();
    }

    @Override
    public final BlockPos4 findPosition(World targetWorld, String name, int x, int y, int z) {
        return this.lightEngine.findPosition(targetWorld, name, x, y, z);
    }

    @Override
    public final List collectElements(ElementKind kind, int x, int y, int z) {
        return this.lightEngine.collectElements(kind, x, y, z);
    }

    public final void queueUpdate(int x, int z) {
        if (this.world.provider.canRespawn()) {
            BlockPos center = this.world.getSpawnPoint();
            int offset;
            // Only queues chunks whose centre lies more than 128 blocks away from the reference position
            if ((offset = (x << 4) + 8 - center.x) < -128 || offset > 128 || (offset = (z << 4) + 8 - center.z) < -128 || offset > 128) {
                this.pendingUpdates.add(IntPair2.pack(x, z));
            }
        } else {
            // Without respawn support every requested chunk is queued.
            this.pendingUpdates.add(IntPair2.pack(x, z));
        }

    }

    /**
     * Writes a chunk through the provider after stamping it with the current world time; I/O and
     * setup failures are only logged, so callers carry on unaware.
     */
    private void loadChunk(Chunk chunk) {
        if (this.chunkProvider != null) {
            try {
                chunk.lastUpdateTime = this.world.worldInfo.getWorldTime();
                this.chunkProvider.onAccept(this.world, chunk);
            } catch (IOException e) {
                LOGGER.error(ModeStrings.strings[885], e);
            } catch (SetupException e) {
                LOGGER.error(ModeStrings.strings[886], e);
            }

        }
    }

    @Override
    public final void merge(ChunkManager source, int x, int z) {
        Chunk chunk;
        // getChunkAt may load the chunk here; chunks already populated are left untouched.
        if (!(chunk = this.getChunkAt(x, z)).terrainPopulated) {
            chunk.recheckSkyLight();
            if (this.lightEngine != null) {
                this.lightEngine.merge(source, x, z);
                // Marked modified only when the wrapped manager merged, so needsSave can pick it
                // up in matches.
                chunk.setModified();
            }
        }

    }

    @Override
    public final boolean containsPoint(int x, int z) {
        return this.chunkMap.containsKey(IntPair2.pack(x, z));
    }

    @Override
    public final void setOffset(int x, int z) {
    }

    @Override
    public final void reset() {
        if (this.chunkProvider != null) {
            this.chunkProvider.onClose();
        }

    }

    @Override
    public final Chunk getChunkAt(int x, int z) {
        Chunk chunk;
        if ((chunk = (Chunk)this.chunkMap.findValue(IntPair2.pack(x, z))) == null) {
            // On the server with caching off, uncached chunks come back as the shared empty chunk
            // instead of being loaded.
            return !this.world.isClientSide && !this.cacheEnabled ? this.emptyChunk : this.getElementAt(x, z);
        } else {
            return chunk;
        }
    }

    @Override
    public final Chunk getElementAt(int x, int z) {
        long key = IntPair2.pack(x, z);
        // Removing the key first cancels a queued eviction, so a chunk just requested survives the
        // next isVisible.
        this.pendingUpdates.remove(key);
        Chunk chunk;
        if ((chunk = (Chunk)this.chunkMap.findValue(key)) == null) {
            if ((chunk = this.loadFromProvider(x, z)) == null) {
                if (this.lightEngine == null) {
                    chunk = this.emptyChunk;
                } else {
                    // Any failure from the wrapped manager becomes a crash report recording the
                    // coordinates, the packed key and the manager's title, then is rethrown.
                    try {
                        chunk = this.lightEngine.getChunkAt(x, z);
                    } catch (Throwable e) {
                        CrashReport report = CrashReport.fromThrowable(e, ModeStrings.strings[879]);
                        DebugTrace context = report.addCategory(ModeStrings.strings[880], 1);
                        context.addEntry(CommonStrings.literals[137], String.format(CommonStrings.literals[338], Integer.valueOf(x), Integer.valueOf(z)));
                        context.addEntry(ModeStrings.strings[881], Long.valueOf(key));
                        context.addEntry(ModeStrings.strings[882], this.lightEngine.getTitle());
                        throw new TextureLoadException(report);
                    }
                }
            }

            // Cached before the checks below so that containsPoint sees this chunk.
            this.chunkMap.put(key, chunk);
            this.dirtyChunks.add(chunk);
            chunk.onChunkLoad();
            ChunkLightEngine self = this;
            ChunkManager cache = this;
            // Updates this chunk and its neighbours once the chunks they depend on are present
            if (!chunk.terrainPopulated && cache.containsPoint(x + 1, z + 1) && cache.containsPoint(x, z + 1) && cache.containsPoint(x + 1, z)) {
                cache.merge(self, x, z);
            }

            // For x=5, z=5 the chunk at 4,5 merges once 4,6 and 5,6 are also cached; getChunkAt
            // runs only after containsPoint succeeds, so it never loads here.
            if (cache.containsPoint(x - 1, z) && !cache.getChunkAt(x - 1, z).terrainPopulated && cache.containsPoint(x - 1, z + 1) && cache.containsPoint(x, z + 1) && cache.containsPoint(x - 1, z + 1)) {
                cache.merge(self, x - 1, z);
            }

            // Merges chunk x,z-1 once x+1,z-1 and x+1,z are cached; x,z itself was just added.
            if (cache.containsPoint(x, z - 1) && !cache.getChunkAt(x, z - 1).terrainPopulated && cache.containsPoint(x + 1, z - 1) && cache.containsPoint(x + 1, z - 1) && cache.containsPoint(x + 1, z)) {
                cache.merge(self, x, z - 1);
            }

            // Merges chunk x-1,z-1 once the rest of its 2x2 block, x,z-1, x-1,z and this chunk, is
            // cached.
            if (cache.containsPoint(x - 1, z - 1) && !cache.getChunkAt(x - 1, z - 1).terrainPopulated && cache.containsPoint(x, z - 1) && cache.containsPoint(x - 1, z)) {
                cache.merge(self, x - 1, z - 1);
            }
        }

        return chunk;
    }

    /**
     * Returns null when there is no provider, the provider has nothing, or it throws, so
     * getElementAt falls back to the wrapped manager.
     */
    private Chunk loadFromProvider(int x, int z) {
        if (this.chunkProvider == null) {
            return null;
        } else {
            try {
                Chunk chunk;
                if ((chunk = this.chunkProvider.onQuery(this.world, x, z)) != null) {
                    chunk.lastUpdateTime = this.world.worldInfo.getWorldTime();
                    if (this.lightEngine != null) {
                        this.lightEngine.setOffset(x, z);
                    }
                }

                return chunk;
            } catch (Exception e) {
                LOGGER.error(ModeStrings.strings[883], e);
                return null;
            }
        }
    }

    /**
     * Performs no work whether or not a provider is set.
     */
    private void notifyChunkLoaded(Chunk chunk) {
        if (this.chunkProvider != null) {
            return;
        }
    }

    @Override
    public final boolean matches(boolean saveAll) {
        int saved = 0;
        // Iterates over a copy so changes to dirtyChunks during the pass cannot disturb the index
        // loop.
        ArrayList chunks = Lists.newArrayList(this.dirtyChunks);

        for(int i = 0; i < chunks.size(); ++i) {
            Chunk chunk = (Chunk)chunks.get(i);
            if (saveAll) {
                this.notifyChunkLoaded(chunk);
            }

            if (chunk.needsSave(saveAll)) {
                this.loadChunk(chunk);
                // Clearing the flag makes later passes skip the chunk until it changes again; it
                // stays in dirtyChunks.
                chunk.isModified = false;
                ++saved;
                // Without saveAll, stops after 24 chunks
                if (saved == 24 && !saveAll) {
                    return false;
                }
            }
        }

        return true;
    }
}
