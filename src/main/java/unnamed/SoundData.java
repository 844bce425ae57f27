/*
 * Pairs a data source with a buffer and declares no methods.
 */
package unnamed;

public final class SoundData
{
    private DataSource source;
    private TreeLeafNode buffer;
}
