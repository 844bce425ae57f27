/*
 * Creates chunk columns on demand and caches them by block coordinates. Each column is kept both
 * in a hash index for lookup and in a list in creation order, and every lookup stamps it with the
 * current system time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkGrid
{

    private BiomeArea owner;
    private ClassDefinerThread ticker;
    private ReadOnlyMap pathCache;
    private NodeRef pathFinder;
    private RandomStrollTask listener;
    public List chunks;
    public long lastUpdate;
    public LongHashMap chunkIndex;
    
    public ChunkGrid(final BiomeArea owner) {
        this.chunkIndex = new LongHashMap();
        this.chunks = new ArrayList();
        this.owner = owner;
    }
    
    public final ChunkColumn getChunk(final int x, final int z) {
        // The shift by 4 floors to 16-block columns, so x = 17 gives 1 and x = -1 gives -1.
        final int chunkX = x >> 4;
        final int chunkZ = z >> 4;
        // X goes in the low 32 bits and Z in the high 32 bits. The mask stops a negative chunkX
        // from sign-extending into Z's half.
        final long key = (chunkX & 0xFFFFFFFFL) | (chunkZ & 0xFFFFFFFFL) << 32;
        ChunkColumn chunk;
        if ((chunk = (ChunkColumn)this.chunkIndex.findValue(key)) == null) {
            chunk = new ChunkColumn(this, chunkX, chunkZ);
            this.chunkIndex.put(key, chunk);
            this.chunks.add(chunk);
        }
        chunk.lastUpdate = ClientCacheWorker.getSystemTime();
        return chunk;
    }

    public static BiomeArea getOwner(ChunkGrid grid) {
        return grid.owner;
    }
}
