package unnamed;

/**
 * Helpers for the int-array sort tasks (QuickSortTask, DualKeySortTask, ParallelQuickSort): the
 * sequential sort of a small range, the median of three positions, and swaps of single
 * positions or runs. A pair of arrays is ordered by the first array, then by the second.
 */
public final class ArraySwapper {
    private ArraySwapper() {
    }

    public static void insertionSort(int[] array, int from, int to) {
        for (int i = from + 1; i < to; ++i) {
            int value = array[i];
            int j = i - 1;
            while (j >= from && array[j] > value) {
                array[j + 1] = array[j];
                --j;
            }
            array[j + 1] = value;
        }
    }

    /**
     * The position, among a, b and c, whose value lies between the other two.
     */
    public static int median(int[] array, int a, int b, int c) {
        int ab = Integer.compare(array[a], array[b]);
        int ac = Integer.compare(array[a], array[c]);
        int bc = Integer.compare(array[b], array[c]);
        return ab < 0 ? (bc < 0 ? b : (ac < 0 ? c : a)) : (bc > 0 ? b : (ac > 0 ? c : a));
    }

    public static void swap(int[] array, int a, int b) {
        int t = array[a];
        array[a] = array[b];
        array[b] = t;
    }

    /**
     * Swaps the n positions starting at a with the n starting at b.
     */
    public static void vectorSwap(int[] array, int a, int b, int n) {
        for (int i = 0; i < n; ++i, ++a, ++b) {
            swap(array, a, b);
        }
    }

    public static void swapRange(int[] array, int a, int b, int n) {
        vectorSwap(array, a, b, n);
    }

    private static int compare(int[] keys, int[] values, int a, int b) {
        int c = Integer.compare(keys[a], keys[b]);
        return c != 0 ? c : Integer.compare(values[a], values[b]);
    }

    public static void sort(int[] keys, int[] values, int from, int to) {
        for (int i = from + 1; i < to; ++i) {
            for (int j = i; j > from && compare(keys, values, j - 1, j) > 0; --j) {
                swap(keys, values, j - 1, j);
            }
        }
    }

    public static int medianIndex(int[] keys, int[] values, int a, int b, int c) {
        int ab = compare(keys, values, a, b);
        int ac = compare(keys, values, a, c);
        int bc = compare(keys, values, b, c);
        return ab < 0 ? (bc < 0 ? b : (ac < 0 ? c : a)) : (bc > 0 ? b : (ac > 0 ? c : a));
    }

    public static void swap(int[] keys, int[] values, int a, int b) {
        swap(keys, a, b);
        swap(values, a, b);
    }

    public static void swapRange(int[] keys, int[] values, int a, int b, int n) {
        for (int i = 0; i < n; ++i, ++a, ++b) {
            swap(keys, values, a, b);
        }
    }
}
