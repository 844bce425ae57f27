package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Helpers for the object-array sort tasks (ParallelSortTask, ParallelSortTask2,
 * ParallelQuickSort): the sequential sort of a small range, the median of three positions, and
 * swaps of single positions or runs; and growing an array by one element. Elements without a
 * comparator are compared as Comparable; a pair of arrays is ordered by the first, then the
 * second.
 */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    /**
     * A copy of the array, of the same component type, with the element added at the end.
     */
    public static Object[] appendToArray(Object[] array, Object element) {
        Object[] grown = Arrays.copyOf(array, array.length + 1);
        grown[array.length] = element;
        return grown;
    }

    private static int median(int ab, int ac, int bc, int a, int b, int c) {
        return ab < 0 ? (bc < 0 ? b : (ac < 0 ? c : a)) : (bc > 0 ? b : (ac > 0 ? c : a));
    }

    private static int compare(Object x, Object y) {
        return ((Comparable)x).compareTo(y);
    }

    // Indirect: the indices are ordered by the elements they point at.

    public static void sortRange(int[] indices, Object[] array, int from, int to) {
        for (int i = from + 1; i < to; ++i) {
            for (int j = i; j > from && compare(array[indices[j - 1]], array[indices[j]]) > 0; --j) {
                ArraySwapper.swap(indices, j - 1, j);
            }
        }
    }

    public static int median(int[] indices, Object[] array, int a, int b, int c) {
        return median(compare(array[indices[a]], array[indices[b]]), compare(array[indices[a]], array[indices[c]]), compare(array[indices[b]], array[indices[c]]), a, b, c);
    }

    // Pairs of arrays.

    private static int compare(Object[] keys, Object[] values, int a, int b) {
        int c = compare(keys[a], keys[b]);
        return c != 0 ? c : compare(values[a], values[b]);
    }

    public static void sort(Object[] keys, Object[] values, int from, int to) {
        for (int i = from + 1; i < to; ++i) {
            for (int j = i; j > from && compare(keys, values, j - 1, j) > 0; --j) {
                swap(keys, values, j - 1, j);
            }
        }
    }

    public static int median(Object[] keys, Object[] values, int a, int b, int c) {
        return median(compare(keys, values, a, b), compare(keys, values, a, c), compare(keys, values, b, c), a, b, c);
    }

    public static void swap(Object[] keys, Object[] values, int a, int b) {
        swap(keys, a, b);
        swap(values, a, b);
    }

    public static void vecSwap(Object[] keys, Object[] values, int a, int b, int n) {
        for (int i = 0; i < n; ++i, ++a, ++b) {
            swap(keys, values, a, b);
        }
    }

    // One array with a comparator.

    public static void sort(Object[] array, int from, int to, Comparator comparator) {
        Arrays.sort(array, from, to, comparator);
    }

    public static int median(Object[] array, int a, int b, int c, Comparator comparator) {
        return median(comparator.compare(array[a], array[b]), comparator.compare(array[a], array[c]), comparator.compare(array[b], array[c]), a, b, c);
    }

    public static void swap(Object[] array, int a, int b) {
        Object t = array[a];
        array[a] = array[b];
        array[b] = t;
    }

    public static void vecSwap(Object[] array, int a, int b, int n) {
        for (int i = 0; i < n; ++i, ++a, ++b) {
            swap(array, a, b);
        }
    }
}
