/*
 * Pairs an integer threshold with a label; labelFor maps a value to the label of the first
 * threshold it does not exceed.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class TierThreshold implements Comparable {
    private int threshold;
    private DelayedComputation tier;
    private String label;
    private EnumOrdinalMap9 order;

    @Override
    public final String toString() {
        return this.threshold + StringTable2.stringTable[291] + this.label;
    }

    public TierThreshold(int threshold, String label) {
        this.threshold = threshold;
        this.label = label;
    }

    /**
     * Scans in list order, so the list needs ascending order, as compareTo gives, to find the
     * lowest fitting tier. With 10 and 20, value 15 gives the label for 20; 25 or an empty list
     * gives the fallback.
     */
    public static String labelFor(List<TierThreshold> thresholds, int value) {
        Iterator iterator = thresholds.iterator();

        TierThreshold entry;
        do {
            if (!iterator.hasNext()) {
                return StringTable5.stringTable[100];
            }

            entry = (TierThreshold) iterator.next();
        } while (value > entry.threshold);

        return entry.label;
    }

    @Override
    public final int compareTo(Object other) {
        TierThreshold that = (TierThreshold) other;
        return Integer.compare(this.threshold, that.threshold);
    }
}
