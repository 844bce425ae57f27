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
     * Refreshes each quad's distance from the tracked entity. Call before sorting; only indices
     * below size are updated.
     */
    public final void processAll(Quad a[], int size)
    {
        for (int i = 0; i < size; i++)
        {
            Quad region;
            (region = a[i]).setDistanceFrom(level);
        }
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        Quad chunk = (Quad)obj;
        Quad chunk1 = (Quad)obj1;
        Quad chunk2 = chunk;
        float f = chunk.distanceSquared;
        float f1 = chunk1.distanceSquared;
        // Sorts ascending by squared distance, so nearer quads come first.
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
