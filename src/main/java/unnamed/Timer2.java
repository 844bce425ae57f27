/*
 * Orders PathNode objects by label with the given Collator, multiplying its result by order, so 1
 * keeps the collator's order and -1 reverses it.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;

public final class Timer2
    implements Comparator
{

    public Timer2(PathNodeList owner, Collator collator, int order)
    {
        this.collator = collator;
        this.order = order;
    }

    @Override
    public final int compare(Object first, Object second)
    {
        PathNode pathnode = (PathNode)first;
        PathNode pathnode1 = (PathNode)second;
        return collator.compare(pathnode.label, pathnode1.label) * order;
    }

    private Collator collator;
    private int order;
}
