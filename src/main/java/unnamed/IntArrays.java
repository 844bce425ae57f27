/*
 * Holds two int arrays, either supplied by the caller or created zero-filled by the no-argument
 * constructor at lengths 23 and 14.
 */
package unnamed;

public final class IntArrays
{
    public int[] slots;
    private UpdateInfo meta;
    private CellPath cellPath;
    private MinecartItem state;
    public int[] values;

    public IntArrays(int[] values, int[] slots)
    {
        this.values = values;
        this.slots = slots;
    }

    public IntArrays()
    {
        this.values = new int[23];
        this.slots = new int[14];
    }
}
