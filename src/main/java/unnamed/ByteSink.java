package unnamed;

/**
 * Tickable sink that takes a ReloadContext and reports its output position and size.
 */
public interface ByteSink extends Tickable
{
    public void write(ReloadContext locator);

    public BlockPos3 getOutput();

    public int size();
}
