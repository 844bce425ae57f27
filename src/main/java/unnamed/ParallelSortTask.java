package unnamed;

import java.util.concurrent.RecursiveAction;

public final class ParallelSortTask extends RecursiveAction {
	private Object keys[], values[];
	private int fromIndex, toIndex;

	@SuppressWarnings("unchecked")
	@Override
	public final void compute() {
		Object[] keys1 = keys, values1 = values;
		
		final int COMPACT_THRESHOLD = 8192;
		
	 	// Sort small ranges sequentially
		int datalen;
		// Ranges under 8192 are sorted in place, which also ends the recursion.
		if((datalen = this.toIndex - this.fromIndex) < COMPACT_THRESHOLD) {
			ArrayHelper.sort(keys1, values1, this.fromIndex, this.toIndex);
			return;
		}
	
		// Pick the pivot as the median of three medians
		int mid = this.fromIndex + datalen / 2;
		final int first = this.fromIndex, last = this.toIndex - 1;
		// Since datalen is at least 8192, step is at least 1024, so all nine sampled indices stay
		// inside the range.
		int step = datalen / 8;
		int medianIndex = ArrayHelper.median(keys1, values1,
				ArrayHelper.median(keys1, values1, first, first + step, first + 2 * step),
				ArrayHelper.median(keys1, values1, mid - step, mid, mid + step),
				ArrayHelper.median(keys1, values1, last - 2 * step, last - step, last));
		
		// Pivot values at our median point
		Object pv = keys1[medianIndex];
		Object sv = values1[medianIndex];
		int a, b, c, d;

		// Partition, collecting elements equal to the pivot at both ends
		b = a = this.fromIndex;
		d = c = this.toIndex - 1;
		while(true) {
			int comparisonResult, result;
			// Advance from the bottom over elements not greater than the pivot
			if(b <= c && (result = (comparisonResult = ((Comparable<Object>)(keys1[b])).compareTo(pv)) == 0
					? ((Comparable<Object>)(values1[b])).compareTo(sv)
					: comparisonResult) <= 0) {
				if(result == 0)
					ArrayHelper.swap(keys1, values1, a++, b);
				++b;
				continue;
			}
		
			// Move down from the top over elements not less than the pivot
			for(; c >= b && (result = (comparisonResult = ((Comparable<Object>)(keys1[c])).compareTo(pv)) == 0
					? ((Comparable<Object>)(values1[c])).compareTo(sv)
					: comparisonResult) >= 0; --c) {
				if(result == 0)
					ArrayHelper.swap(keys1, values1, c, d--);
			}
		
			// If the indices have crossed, the partitioning is finished
			if(b > c)
				break;
			
			ArrayHelper.swap(keys1, values1, b++, c--);
		}
		
		// Move the elements equal to the pivot from both ends into the middle
		int min = Math.min(a - this.fromIndex, b - a);
		ArrayHelper.vecSwap(keys1, values1, this.fromIndex, b - min, min);
		int min1 = Math.min(d - c, this.toIndex - d - 1);
		ArrayHelper.vecSwap(keys1, values1, b, this.toIndex - min1, min1);
		// Lengths of the parts below and above the pivot
		int BA = b - a, DB = d - c;
		// A part of length 0 or 1 is already sorted and needs no task.
		if (BA > 1 && DB > 1) {
			// Sort both parts
			invokeAll(new ParallelSortTask(keys1, values1, this.fromIndex, this.fromIndex + BA),
					new ParallelSortTask(keys1, values1, this.toIndex - DB, this.toIndex));
			return;
		} else if (BA > 1) {
			// Sort the lower part
			invokeAll(new ParallelSortTask(keys1, values1, this.fromIndex, this.fromIndex + BA));
			return;
		} else {
			// Sort the upper part
			invokeAll(new ParallelSortTask(keys1, values1, this.toIndex - DB, this.toIndex));
			return;
		}
	}

	/**
	 * Sorts the half-open range [from, to) of both arrays together.
	 */
	private ParallelSortTask(Object[] keyArray, Object[] valueArray, int from, int to) {
		this.fromIndex = from;
		this.toIndex = to;
		this.keys = keyArray;
		this.values = valueArray;
	}
}
