package unnamed;

import java.util.List;

/**
 * Manages chunks addressed by integer x/y coordinates. merge folds another manager in at an x/y
 * position.
 */
public interface ChunkManager
{
    int getWidth();
    
    void setOffset(final int x, final int y);
    
    boolean matches(final boolean flag);
    
    boolean isVisible();
    
    boolean isEmpty();
    
    void reset();
    
    Chunk getElementAt(final int x, final int y);
    
    List collectElements(final ElementKind kind, final int x, final int y, final int z);
    
    BlockPos4 findPosition(final World world, final String name, final int x, final int y, final int z);
    
    Chunk getChunkAt(final int x, final int y);

    /** The chunk at the chunk position, as getChunkAt gives it. */
    default Chunk provideChunk(final int x, final int y) {
        return this.getChunkAt(x, y);
    }
    
    boolean containsPoint(final int x, final int y);
    
    void merge(final ChunkManager other, final int x, final int y);
    
    String getTitle();
}
