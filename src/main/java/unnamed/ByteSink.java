package unnamed;

/**
 * Tickable sink that takes a ResourceLocator and reports its output position and size.
 */
public interface ByteSink extends Tickable
{
    public void write(ResourceLocator locator);

    public BlockPos3 getOutput();

    public int size();
}
