/*
 * Orders IntPair2 points by squared distance from a fixed origin given to the constructor,
 * farthest first, so a sort puts the most distant points at the front.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

public final class DistanceComparator implements Comparator
{
    private int originX;
    private int originY;

    public DistanceComparator(int x, int y)
    {
        originX = x;
        originY = y;
    }

    // Entries farther from the origin sort first.
    @Override
    public final int compare(Object a, Object b)
    {
        IntPair2 widget = (IntPair2)a;
        IntPair2 widget1 = (IntPair2)b;
        int dxA = widget.x - originX;
        int dyA = widget.y - originY;
        int dxB = widget1.x - originX;
        int dyB = widget1.y - originY;
        // Squared distances keep this in integer math with no square root: with origin (0,0), a
        // point at (3,4) gives 25 and one at (1,1) gives 2.
        int b1 = dxA * dxA + dyA * dyA;
        int b2 = dxB * dxB + dyB * dyB;
        // Passing b2 before b1 reverses natural order, so compare((3,4),(1,1)) compares 2 with 25
        // and returns negative.
        return ComparisonChain.start().compare(b2, b1).result();
    }
}
