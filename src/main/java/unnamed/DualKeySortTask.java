/*
 * Sorts a range of two parallel int arrays on a fork/join pool, ordering by key and breaking key
 * ties by value. Ranges under 8192 entries go to ArraySwapper.sort. Larger ranges get a three-way
 * partition around a sampled pivot, and the smaller and larger parts are then forked as new tasks.
 * Every swap moves a key together with its value, so the arrays stay aligned.
 */
package unnamed;

import java.util.concurrent.RecursiveAction;

public final class DualKeySortTask extends RecursiveAction {
   private int[] keys;
   /**
    * Exclusive upper bound; start is inclusive.
    */
   private int end;
   private int[] values;
   private int start;

   private DualKeySortTask(int[] keys, int[] values, int start, int end) {
      this.start = start;
      this.end = end;
      this.keys = keys;
      this.values = values;
   }

   @Override
   public final void compute() {
      int[] keys = this.keys;
      int[] values = this.values;
      int length;
      // small ranges are sorted sequentially
      if ((length = this.end - this.start) < 8192) {
         ArraySwapper.sort(keys, values, this.start, this.end);
         return;
      }
      // Length is at least 8192 here, so step is at least 1024 and all nine samples fall inside
      // the range. For length 16384, step is 2048 and the samples span start through start+16383.
      int middle = this.start + length / 2;
      int low = this.start;
      int high = this.end - 1;
      int step = length / 8;
      // pivot is the median of three medians
      int pivotIndex = ArraySwapper.medianIndex(keys, values,
            ArraySwapper.medianIndex(keys, values, low, low + step, low + 2 * step),
            ArraySwapper.medianIndex(keys, values, middle - step, middle, middle + step),
            ArraySwapper.medianIndex(keys, values, high - 2 * step, high - step, high));
      int pivotKey = keys[pivotIndex];
      int pivotValue = values[pivotIndex];
      int equalLow;
      // In the loop, [start, equalLow) holds pivot-equal entries, [equalLow, left) smaller ones,
      // (right, equalHigh] larger ones and (equalHigh, end) equal ones again.
      int left = equalLow = this.start;
      int right;
      int equalHigh = right = this.end - 1;

      // three-way partition: entries equal to the pivot are moved to both ends first
      while (true) {
         int compare;
         int comparison;
         if (left <= right && (comparison = (compare = Integer.compare(keys[left], pivotKey)) == 0
               ? Integer.compare(values[left], pivotValue) : compare) <= 0) {
            if (comparison == 0) {
               ArraySwapper.swap(keys, values, equalLow++, left);
            }
            left++;
            continue;
         }

         int compareRight;
         int comparisonRight;
         for (; right >= left && (comparisonRight = (compareRight = Integer.compare(keys[right], pivotKey)) == 0
               ? Integer.compare(values[right], pivotValue) : compareRight) >= 0; right--) {
            if (comparisonRight == 0) {
               ArraySwapper.swap(keys, values, right, equalHigh--);
            }
         }

         if (left > right) {
            break;
         }

         ArraySwapper.swap(keys, values, left++, right--);
      }

      // Only the shorter of an equal block and its neighbour must move to bring equal entries to
      // the middle. For example, 3 equal and 10 smaller entries trade 3 places.
      int count = Math.min(equalLow - this.start, left - equalLow);
      ArraySwapper.swapRange(keys, values, this.start, left - count, count);
      int count1 = Math.min(equalHigh - right, this.end - equalHigh - 1);
      ArraySwapper.swapRange(keys, values, left, this.end - count1, count1);
      int leftSize = left - equalLow;
      int rightSize = equalHigh - right;
      // Equal entries already sit in their final place, so only the smaller and larger parts are
      // sorted further.
      if (leftSize > 1 && rightSize > 1) {
         invokeAll(new DualKeySortTask(keys, values, this.start, this.start + leftSize),
               new DualKeySortTask(keys, values, this.end - rightSize, this.end));
         return;
      }
      if (leftSize > 1) {
         invokeAll(new DualKeySortTask(keys, values, this.start, this.start + leftSize));
         return;
      }
      invokeAll(new DualKeySortTask(keys, values, this.end - rightSize, this.end));
   }
}
