package unnamed;

/**
 * The range a negative plain number parses to; it keeps the number's size, as ExactVersion keeps a
 * positive one.
 */
public final class NegativeVersion extends VersionRange
{
    private int depth;

    public NegativeVersion(int depth)
    {
        this.depth = depth;
    }
}
