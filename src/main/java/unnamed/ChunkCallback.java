package unnamed;

/**
 * Told by ChunkTicket when its chunk was loaded or unloaded, or was modified while loaded.
 */
public interface ChunkCallback
{
    void onChunk(Chunk chunk);
}
