/*
 * Holds an ordered set of IntRange values, grows it one range at a time, and answers whether any
 * range covers a value. It also renders the ranges as text, using separators taken from a string
 * table.
 */
package unnamed;

public class FrameArray
{
    public final void add(final IntRange previous)
    {
        // The field is replaced by the array that appendToArray returns, so callers must not hold
        // on to the old array.
        ranges = (IntRange[]) ArrayHelper.appendToArray(ranges, previous);
    }

    @Override
	public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append(LocalizedStrings.strings[126]);

        for (int i = 0; i < this.ranges.length; ++i)
        {
            final IntRange range = this.ranges[i];

            // The separator goes only between items, so one range prints with the opening and
            // closing strings and no separator.
            if (i > 0)
            {
                sb.append(LocalizedStrings.strings[291]);
            }

            sb.append(range.toString());
        }

        sb.append(LocalizedStrings.strings[2]);
        return sb.toString();
    }

    public final boolean contains(final int vertex)
    {
        for (int i = 0; i < this.ranges.length; ++i)
        {
            final IntRange range = this.ranges[i];

            // This stops at the first matching range; with no ranges the method returns false.
            if (range.contains(vertex))
            {
                return true;
            }
        }

        return false;
    }

    private IntRange[] ranges;
    private RangeSource source;
    private RangeIndex index;
    private RangeCursor cursor;

    public FrameArray(final IntRange range)
    {
        // Starting with an empty array lets add, contains and toString work without null checks.
        this.ranges = new IntRange[0];
        this.add(range);
    }

    public FrameArray()
    {
        this.ranges = new IntRange[0];
    }
}
