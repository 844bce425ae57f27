package unnamed;

/**
 * The watched-chunk map of a ChunkManager3: a LongHashMap that also hands the chunk positions
 * entering a player's view (once more than ten are watched) to the manager's candidate queue.
 */
public class PlayerChunkMap extends LongHashMap
{
    /** The manager's candidates: IntPair2 chunk positions waiting to be sent, nearest first. */
    public final SparseList dirtyBlocks;

    public PlayerChunkMap(SparseList dirtyBlocks)
    {
        this.dirtyBlocks = dirtyBlocks;
    }

    public final int getSize()
    {
        return this.size;
    }
}
