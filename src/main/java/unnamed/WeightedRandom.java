/*
 * Picks one entry from an array or collection at random, with odds in proportion to each entry's
 * level field. Both paths add up the levels, draw r in [0, total), and subtract levels in order
 * until r turns negative. A total of zero or less throws IllegalArgumentException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public final class WeightedRandom {
    private Registry state;
    private StructureHutPiece source;

    private static StateHolder8 selectByWeightTotal(Random random, Collection collection, int source) {
        if (source <= 0) {
            throw new IllegalArgumentException();
        }
        int r = random.nextInt(source);
        Iterator iterator = collection.iterator();
        StateHolder8 entry;
        while (iterator.hasNext()) {
            entry = (StateHolder8) iterator.next();
            // Example with levels 3, 1, 6: the total is 10; r=3 drops to 0 after the first entry,
            // which is not negative, then to -1 at the second, so the second entry is returned.
            if ((r -= entry.level) >= 0) continue;
            return entry;
        }
        // Returned only when the levels met add up to less than source.
        return null;
    }

    public static StateHolder8 selectByWeight(Random random, StateHolder8[] items) {
        int totalWeight = 0;
        // Sums in int, so the array is walked twice, once to total and once to select.
        for (StateHolder8 item : items) {
            totalWeight += item.level;
        }
        StateHolder8[] state = items;
        Random random2 = random;
        int source = totalWeight;
        if (source <= 0) {
            throw new IllegalArgumentException();
        }
        // Same draw and subtraction as selectByWeightTotal, written out over the array.
        int r = random2.nextInt(source);
        StateHolder8[] stateHolder8Array = state;
        int n = state.length;
        int n2 = 0;
        while (n2 < n) {
            StateHolder8 entry = stateHolder8Array[n2];
            if ((r -= entry.level) < 0) {
                return entry;
            }
            ++n2;
        }
        return null;
    }

    private static int totalWeight(Collection collection) {
        int result = 0;
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            StateHolder8 entry = (StateHolder8) iterator.next();
            result += entry.level;
        }
        return result;
    }

    public static StateHolder8 selectByWeight(Random random, Collection items) {
        // The collection is iterated twice, so it must yield the same entries in the same order
        // both times for the odds to hold.
        return WeightedRandom.selectByWeightTotal(random, items, WeightedRandom.totalWeight(items));
    }
}
