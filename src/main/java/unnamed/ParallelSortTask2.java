/*
 * Sorts the slice from startIndex up to endIndex of a shared object array in place, as a fork/join
 * quicksort. Slices under 8192 elements go straight to ArrayHelper.sort. Larger slices pick a
 * pivot, partition three ways and fork subtasks only for the strictly-less and strictly-greater
 * parts, so elements equal to the pivot are never visited again. Every task shares one array and
 * comparator, and sibling tasks work on ranges that do not overlap.
 */
package unnamed;

import java.util.Comparator;
import java.util.concurrent.RecursiveAction;

public final class ParallelSortTask2 extends RecursiveAction {
	private Object[] array;
	private int endIndex;
	private int startIndex;
	private Comparator comparator;

	@Override
	public final void compute() {
		Object[] arrObject;
		int origLen = endIndex - startIndex;
		// small ranges are sorted sequentially
		if (origLen < 8192) {
			arrObject = array;
			ArrayHelper.sort(arrObject, this.startIndex, endIndex, comparator);
			return;
		} else {
			int centerIndex = startIndex + origLen / 2, eIndex;
			int iArrIndex, jArrIndex, iBorder, jBorder, stridel, j;
			arrObject = array;
			jArrIndex = this.startIndex;
			iArrIndex = endIndex - 1;
			Object oPivot;
			// Median of nine: takes three medians of three samples spaced origLen/8 apart near the
			// start, the centre and the end, then the median of those. For origLen 8192 from index
			// 0, j is 1024 and the samples are 0,1024,2048; 3072,4096,5120; 6143,7167,8191.
			int nPivotIndex = ArrayHelper
					.median(arrObject,
							ArrayHelper.median(arrObject, jArrIndex,
									jArrIndex + (j = origLen / 8),
									jArrIndex + 2 * j, comparator),
							ArrayHelper.median(arrObject, centerIndex - j,
									centerIndex, centerIndex + j, comparator),
							ArrayHelper.median(arrObject, iArrIndex - 2 * j,
									iArrIndex - j, iArrIndex, comparator),
							comparator);
			oPivot = arrObject[nPivotIndex];
			int r, nCompareResult;
			// three-way partition: elements equal to the pivot are parked at both ends
			jBorder = eIndex = jArrIndex;
			iBorder = stridel = iArrIndex;
			// Throughout the loop, [jArrIndex, jBorder) holds equal elements, [jBorder, eIndex)
			// holds smaller ones, (stridel, iBorder] holds larger ones and (iBorder, iArrIndex]
			// holds equal ones. The loop ends when eIndex passes stridel.
			do {
				if (eIndex > stridel
						|| (nCompareResult = (comparator.compare(
								arrObject[eIndex], oPivot))) > 0) {
					while (stridel >= eIndex
							&& (nCompareResult = (comparator.compare(
									arrObject[stridel], oPivot))) >= 0) {
						if (nCompareResult == 0) {
							ArrayHelper.swap(arrObject, stridel, iBorder--);
						}
						stridel--;
					}
					if (eIndex > stridel) {
						break;
					}
					ArrayHelper.swap(arrObject, eIndex++, stridel--);

				} else {
					if (nCompareResult == 0) {
						ArrayHelper.swap(arrObject, jBorder++, eIndex);
					}
					eIndex++;
				}
			} while (true);

			// Moves both blocks of equal elements into the middle. Swapping only the smaller of
			// each pair of adjacent blocks is enough to exchange their places.
			r = Math.min(jBorder - jArrIndex, eIndex - jBorder);
			ArrayHelper.vecSwap(arrObject, jArrIndex, eIndex - r, r);
			r = Math.min(iBorder - stridel, iArrIndex - iBorder);
			ArrayHelper.vecSwap(arrObject, eIndex, iArrIndex - r + 1, r);

			// r is the size of the less part, which now starts at startIndex, and iBorder -
			// stridel is the size of the greater part, which now ends at endIndex. Only a part
			// longer than one element is forked here.
			if ((r = eIndex - jBorder) > 1 && iBorder - stridel > 1) {
				invokeAll(
						new ParallelSortTask2(arrObject, this.startIndex,
								this.startIndex + r, comparator),
						new ParallelSortTask2(arrObject, endIndex - iBorder
								+ stridel, endIndex, comparator));
			} else {
				if (r > 1) {
					invokeAll(new ParallelSortTask2(arrObject, this.startIndex,
							this.startIndex + r, comparator));
				} else {
					invokeAll(new ParallelSortTask2(arrObject, endIndex
							- iBorder + stridel, endIndex, comparator));
				}
			}
		}
		return;
	}

	/**
	 * Private, so tasks are only created inside compute. The end index is exclusive.
	 */
	private ParallelSortTask2(Object[] arrayA, int beginIndex, int endIndex,
			Comparator comparator) {
		startIndex = beginIndex;
		this.endIndex = endIndex;
		array = arrayA;
		this.comparator = comparator;
	}
}
