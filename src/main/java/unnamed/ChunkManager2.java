/*
 * Tracks chunks in two parallel collections: entityStore, keyed by the packed chunk coordinates,
 * and the entities list. getElementAt always creates a fresh chunk, registers it in both
 * collections and marks it loaded. getChunkAt looks a chunk up by key and falls back to a shared
 * placeholder chunk. dropChunk unloads a chunk and removes it from both collections. isVisible
 * ticks every listed chunk and logs when a pass runs slowly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ChunkManager2 implements ChunkManager
{
    /**
     * Must hold the same chunks as entities, because getElementAt adds to both and dropChunk
     * removes from both; getTitle reports both sizes.
     */
    public LongHashMap entityStore = new LongHashMap();
    private static Logger logger = LogManager.getLogger();
    public List entities = new ArrayList();
    private ChatRequest chunkLoader;
    private Chunk emptyChunk;
    private WebBlock chunkCache;
    private BaseHandler worldSettings;
    private World world;

    @Override
    public final BlockPos4 findPosition(World worldIn, String structureName, int x, int y, int z)
    {
        return null;
    }

    @Override
    public final void reset()
    {
    }

    @Override
    public final void merge(ChunkManager chunkIn, int x, int z)
    {
    }

    @Override
    public final int getWidth()
    {
        // Counts the chunks in the list, not the entries in the keyed map.
        return this.entities.size();
    }

    @Override
    public final boolean isVisible()
    {
        // The tick flag turns true once more than 5 ms have passed since the loop began, so if the
        // first three chunks take 6 ms, the fourth and every later chunk in this pass get true.
        long startTime = System.currentTimeMillis();
        Iterator iterator = this.entities.iterator();

        while (iterator.hasNext())
        {
            Chunk chunk;
            (chunk = (Chunk)iterator.next()).tick(System.currentTimeMillis() - startTime > 5L);
        }

        // Only a full pass longer than 100 ms is logged, with the elapsed milliseconds as the
        // argument.
        if (System.currentTimeMillis() - startTime > 100L)
        {
            logger.info(StringTable5.stringTable[235], new Object[] {Long.valueOf(System.currentTimeMillis() - startTime)});
        }

        return false;
    }

    @Override
    public final boolean containsPoint(int chunkX, int chunkZ)
    {
        return true;
    }

    @Override
    public final List collectElements(ElementKind entityIn, int chunkX, int chunkZ, int extendedLevelsInChunkCache)
    {
        return null;
    }

    @Override
    public final boolean isEmpty()
    {
        return false;
    }

    @Override
    public final boolean matches(boolean distantChunk)
    {
        return true;
    }

    public ChunkManager2(World worldIn)
    {
        // This placeholder at 0,0 is what getChunkAt returns for any coordinate with no stored
        // chunk, so lookups never yield null.
        this.emptyChunk = new EmptyLevelSource(worldIn, 0, 0);
        this.world = worldIn;
    }

    @Override
    public final Chunk getElementAt(int chunkX, int chunkZ)
    {
        // There is no check for an existing chunk at these coordinates, and each call appends
        // another entry to the list.
        Chunk chunk = new Chunk(this.world, chunkX, chunkZ);
        this.entityStore.put(IntPair2.pack(chunkX, chunkZ), chunk);
        this.entities.add(chunk);
        chunk.chunkLoaded = true;
        return chunk;
    }

    @Override
    public final String getTitle()
    {
        return StringTable5.stringTable[236] + this.entityStore.size + StringTable2.strings[291] + this.entities.size();
    }

    @Override
    public final Chunk getChunkAt(int x, int z)
    {
        // The key uses the same IntPair2.pack packing as getElementAt and dropChunk, so all three
        // agree on keys.
        Chunk chunk = (Chunk)this.entityStore.findValue(IntPair2.pack(x, z));
        return chunk == null ? this.emptyChunk : chunk;
    }

    @Override
    public final void setOffset(int x, int z)
    {
    }

    /** Drops the chunk from the cache, telling it that it is unloaded. */
    public final void dropChunk(int x, int z)
    {
        Chunk chunk = this.getChunkAt(x, z);

        // When nothing is stored, getChunkAt returns the placeholder, and onChunkUnload runs only
        // if the returned chunk reports itself non-empty.
        if (!chunk.isEmpty())
        {
            chunk.onChunkUnload();
        }

        this.entityStore.remove(IntPair2.pack(x, z));
        this.entities.remove(chunk);
    }
}
