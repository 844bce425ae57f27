/*
 * Holds an int index with an optional int array and renders both as text.
 */
package unnamed;

public final class IndexedValue
{
    @Override
    public final String toString()
    {
        return StringTable2.stringTable[29] + this.index + LiteralStrings.literals[209] + Config2.intArrayToString(this.bits);
    }

    public IndexedValue(final int index, final int additionalBit)
    {
        this.index = index;

        // Only values 0 to 15 make a one-element array; 16 or -1 leave bits null.
        if (additionalBit >= 0 && additionalBit <= 15)
        {
            this.bits = new int[]{ (additionalBit) };
        }
    }

    public IndexedValue(final int index, final int[] bits)
    {
        super();
        this.index = index;
        // Keeps the caller's array itself, so later writes to it show through here.
        this.bits = bits;
    }

    public IndexedValue(final int index)
    {
        super();
        this.index = index;
    }

    public int index;
    public int[] bits;

    private JsonParser2 parser;

    private ValueHolder holder;

    private BoneNode node;


    {
        // This initializer runs before every constructor body, so the single-index constructor and
        // the range check above leave bits null.
        this.index = -1;
        this.bits = null;
    }
}
