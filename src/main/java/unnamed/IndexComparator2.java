package unnamed;

import java.util.Comparator;

/**
 * Sorts NamedValue6 items in ascending order of their order field.
 */
public final class IndexComparator2 implements Comparator {
    /**
     * The cache argument is not kept or used.
     */
    public IndexComparator2(NamedEntryCache cache) {
    }

    @Override
    public final int compare(Object x, Object o) {
        int result = -1;
        NamedValue6 namedValueA = (NamedValue6) x;
        NamedValue6 namedValueB = (NamedValue6) o;
        NamedValue6 namedValueA12 = namedValueA;

        result = namedValueA.order - namedValueB.order;
        return result;
    }
}
