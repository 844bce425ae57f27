/*
 * A closed integer interval with an inclusive membership test and a text form built from two table
 * strings.
 */
package unnamed;

public class IntRange {
    private RangeLabel label;
    private int min;
    private int max;

    public final boolean contains(int i) {
        if (i >= min && i <= max)
            return true;
        return false;
    }

    /**
     * Bounds are put in order, so new IntRange(5, 2) gives min 2 and max 5.
     */
    public IntRange(int i, int i1) {
        min = Math.min(i, i1);
        max = Math.max(i, i1);
    }

    @Override
    public String toString() {
        return (StringTable5.stringTable[318] + min + StringTable5.stringTable[319] + max);
    }
}
