/*
 * Fork/join task that sorts the half-open range fromIndex to toIndex of an int array in place.
 * Large ranges take a pivot from nine samples, are split into less, equal and greater parts, and
 * spawn child tasks for the less and greater parts. All tasks share one array but work on disjoint
 * ranges.
 */
package unnamed;

import java.util.concurrent.RecursiveAction;

public final class QuickSortTask extends RecursiveAction
{
    private int fromIndex;
    private int toIndex;
    private int[] array;

    private QuickSortTask(final int[] array, final int fromIndex, final int toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.array = array;
    }

    @Override
    public final void compute() {
        final int[] array = this.array;
        final int length;
        // Ranges under 8192 elements, including empty ones, are sorted directly without further
        // splitting.
        if ((length = this.toIndex - this.fromIndex) < 8192) {
            ArraySwapper.insertionSort(array, this.fromIndex, this.toIndex);
            return;
        }
        // Pivot is the median of the medians taken at the start, middle and end of the range
        final int middle = this.fromIndex + length / 2;
        final int low = this.fromIndex;
        final int high = this.toIndex - 1;
        // For a range of 8192 starting at 0, step is 1024 and middle is 4096, so the samples are
        // 0, 1024, 2048 / 3072, 4096, 5120 / 6143, 7167, 8191.
        final int step = length / 8;
        final int pivot = array[ArraySwapper.median(array, ArraySwapper.median(array, low, low + step, low + 2 * step), ArraySwapper.median(array, middle - step, middle, middle + step), ArraySwapper.median(array, high - 2 * step, high - step, high))];
        // Three-way partition: values equal to the pivot are parked at both ends, then moved to the middle
        int equalLow;
        int left = equalLow = this.fromIndex;
        int right;
        int equalHigh = right = this.toIndex - 1;
        while (true) {
            int comparison;
            // The left scan keeps elements at most the pivot, and swaps equal ones into the front
            // block that ends at equalLow.
            if (left <= right && (comparison = Integer.compare(array[left], pivot)) <= 0) {
                if (comparison == 0) {
                    ArraySwapper.swap(array, equalLow++, left);
                }
                ++left;
                continue;
            }
            int rightComparison;
            // The right scan mirrors it, parking equal elements in the back block past equalHigh.
            for (; right >= left && (rightComparison = Integer.compare(array[right], pivot)) >= 0; --right) {
                if (rightComparison == 0) {
                    ArraySwapper.swap(array, right, equalHigh--);
                }
            }
            if (left > right) {
                break;
            }
            ArraySwapper.swap(array, left++, right--);
        }

        final int lowShift;
        // Only the smaller of the equal block and the less block needs moving to bring the equal
        // values into the middle.
        ArraySwapper.vectorSwap(array, this.fromIndex, left - (lowShift = Math.min(equalLow - this.fromIndex, left - equalLow)), lowShift);

        final int highShift;
        ArraySwapper.vectorSwap(array, left, this.toIndex - (highShift = Math.min(equalHigh - right, this.toIndex - equalHigh - 1)), highShift);

        final int lessCount = left - equalLow;
        final int greaterCount = equalHigh - right;
        // A part of 0 or 1 elements is already sorted, so no task is made for it when the other
        // part needs sorting.
        if (lessCount > 1 && greaterCount > 1) {
            this.invokeAll(new QuickSortTask(array, this.fromIndex, this.fromIndex + lessCount), new QuickSortTask(array, this.toIndex - greaterCount, this.toIndex));
            return;
        }
        if (lessCount > 1) {
            this.invokeAll(new QuickSortTask(array, this.fromIndex, this.fromIndex + lessCount));
            return;
        }
        this.invokeAll(new QuickSortTask(array, this.toIndex - greaterCount, this.toIndex));
    }

}
