package unnamed;

/**
 * The block renderer, under the name the chunk builder thread and the item renderers use.
 */
public class RegionBuilder extends BlockRenderer
{
    public RegionBuilder()
    {
    }

    public RegionBuilder(BlockAccess blockAccess)
    {
        super(blockAccess);
    }
}
