package unnamed;

import java.util.Comparator;

public final class DepthComparator implements Comparator
{
    private Entity level;
    private KeyBindingButton spatialIndex;
    private MipmapTexture sorter;
    private BouncingProjectile depthOrder;
    private ViewState dimensionCache;
    private KeyIntMap pool;

    /**
     * Refreshes each chunk's distance from the tracked entity. Call before sorting; only indices
     * below size are updated.
     */
    public final void processAll(RenderChunk a[], int size)
    {
        for (int i = 0; i < size; i++)
        {
            RenderChunk region;
            (region = a[i]).setDistanceFrom(level);
        }
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        RenderChunk chunk = (RenderChunk)obj;
        RenderChunk chunk1 = (RenderChunk)obj1;
        RenderChunk chunk2 = chunk;
        float f = chunk.distanceSquared;
        float f1 = chunk1.distanceSquared;
        // Sorts ascending by squared distance, so nearer chunks come first.
        if(f == f1)
        {
            return 0;
        }
        return f > f1 ? 1 : -1;
    }

    public DepthComparator(Entity player)
    {
        super();
        level = player;
    }
}
