package unnamed;

/**
 * Tickable sink that takes a ResourceLocator and reports its output position and size.
 */
public interface ByteSink extends Tickable
{
    public void write(ResourceLocator locator);

    public BlockPos3 getOutput();

    public int size();

    /** The GL texture id, under the name some callers use. */
    public default int getTextureId() {
        return size();
    }
}
