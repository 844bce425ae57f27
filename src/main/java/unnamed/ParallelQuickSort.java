/*
 * Sorts a range of an index array in parallel on a fork-join pool, ordering the indices by the
 * Comparable objects they point to in a shared array, which is never moved itself. Each task picks
 * a pivot, splits its range three ways, and forks subtasks for the "less" and "greater" parts.
 * Ranges under 8192 are handed to ArrayHelper.sortRange instead.
 */
package unnamed;

import java.util.concurrent.RecursiveAction;

public final class ParallelQuickSort extends RecursiveAction
{
    private Object[] array;
    private int end;
    private int start;
    private int[] indices;

	private ParallelQuickSort(int[] indexArr, Object[] arr, int start, int end) {
		this.start = start;
		this.end = end;
		this.array = arr;
		this.indices = indexArr;
	}

	@Override
	public final void compute() {
		Object[] a = array;
		int rem;
		// Below the cutoff a sequential sort is cheaper than forking, and this is also the base
		// case that ends the recursion.
		if ((rem = end - start) < 8192) {
			ArrayHelper.sortRange(indices, a, start, end);
			return;
		}

		int offset = start + rem / 2;

		// Find good pivot using median of 3 algo
		int r = end - 1, s = rem / 8, lm = ArrayHelper.median(indices, a, start,
				start + s, start + 2 * s), mm = ArrayHelper.median(indices, a,
				offset - s, offset, offset + s), rm = ArrayHelper.median(
				indices, a, r - 2 * s, r - s, r), m = ArrayHelper.median(
				indices, a, lm, mm, rm);
		Object t = a[indices[m]];

		// le..lt-1 holds smaller entries and start..le-1 holds pivot-equal ones parked at the left
		// end; gt+1..ge holds larger entries and ge+1..end-1 holds equal ones parked at the right
		// end.
		int le = start, lt = start, gt = end - 1, ge = gt;
		for (;;) {
			int comp;
			while (lt <= gt && (comp = ((Comparable) a[indices[lt]]).compareTo(t)) <= 0) {
				if (comp == 0)
					ArraySwapper.swap(indices, le++, lt);
				++lt;
			}
			while (gt >= lt && (comp = ((Comparable) a[indices[gt]]).compareTo(t)) >= 0) {
				if (comp == 0)
					ArraySwapper.swap(indices, gt, ge--);
				--gt;
			}
			if (lt > gt)
				break;
			ArraySwapper.swap(indices, lt++, gt--);
		}

		// The parked equal runs are swapped into the middle; min keeps each block swap to the
		// shorter of the two runs.
		int eqSize = Math.min(le - start, lt - le);
		ArraySwapper.swapRange(indices, start, lt - eqSize, eqSize);
		eqSize = Math.min(ge - gt, end - ge - 1);
		ArraySwapper.swapRange(indices, lt, end - eqSize, eqSize);

		// The equal run is already in its final place, so only the strictly smaller and larger
		// parts recurse.
		int ls = lt - le, gs = ge - gt;
		if (ls > 1 && gs > 1)
			invokeAll(new ParallelQuickSort(indices, a, start, start + ls),
					new ParallelQuickSort(indices, a, end - gs, end));
		else if (ls > 1)
			invokeAll(new ParallelQuickSort(indices, a, start, start + ls));
		else
			invokeAll(new ParallelQuickSort(indices, a, end - gs, end));
	}
}
