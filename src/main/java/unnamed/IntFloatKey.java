/*
 * Value key pairing an integer count with a float weight, usable in hashed collections because
 * equals and hashCode read only these two fields.
 */
package unnamed;

public final class IntFloatKey
{
    private ServiceHolder settings;
    private PistonBlock lookup;
    private CounterTileEntity tint;
    private PackedIceBlock  origin;
    private float weight;
    public int    count;

    @Override
    public final boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof IntFloatKey))
        {
            return false;
        }

        final IntFloatKey other = (IntFloatKey)o;
        // Float.compare makes NaN equal to itself, and floatToIntBits below gives every NaN the
        // same bits, keeping hashing consistent.
        return this.count == other.count && Float.compare(other.weight, this.weight) == 0;
    }

    public IntFloatKey(int count, float weight)
    {
        super();
        this.count  = count;
        this.weight = weight;
    }

    public final float scaledProduct()
    {
        // Returns twice count times weight; for example count 3 and weight 0.5 give 3.0.
        return this.count * this.weight * 2.0f;
    }

    @Override
    public final int hashCode()
    {
        int n;
        // Both 0.0f and -0.0f hash their weight as 0.
        return n = this.count * 31 + ((this.weight != 0.0f) ? Float.floatToIntBits(this.weight) : 0);
    }
}
