/*
 * Tracks one chunk by its coordinates and tells a callback when that chunk becomes loaded or
 * unloaded. When the caller passes true, it also reports a loaded chunk that is marked modified,
 * and then clears the mark. The constructor records the starting loaded state, so a chunk that is
 * already loaded is not reported as newly loaded.
 */
package unnamed;

public final class ChunkTicket
{
    private int chunkX = 0;
    private int level = 0;
    private Chunk chunk;
    private boolean loaded = false;

    public final void update(ChunkCallback callback, boolean flag)
    {
        // The condition parses as flag1 || (flag && loaded && modified), so a state change is
        // reported even when flag is false.
        boolean flag1 = false;

        if (!this.loaded)
        {
            // While the chunk is not loaded, it is looked up again on every call, not only once.
            this.chunk = GameClient.getInstance().world.getChunk(this.chunkX, this.level);

            if (this.chunk.chunkLoaded)
            {
                this.loaded = true;
                flag1 = true;
            }
        }
        else if (this.loaded && !this.chunk.chunkLoaded)
        {
            this.loaded = false;
            flag1 = true;
        }

        if (flag1 || flag && this.chunk.chunkLoaded && this.chunk.isModified)
        {
            callback.onChunk(this.chunk);

            if (flag)
            {
                // The mark is cleared only when flag is true, so a change seen during calls with
                // flag false is still reported on the next call with flag true.
                this.chunk.isModified = false;
            }
        }
    }

    public ChunkTicket(int chunkX, int level)
    {
        this.chunkX = chunkX;
        this.level = level;
        this.chunk = GameClient.getInstance().world.getChunk(chunkX, level);
        this.loaded = this.chunk.chunkLoaded;
    }
}
