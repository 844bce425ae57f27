/*
 * Compares ObservableInt values with explicit comparisons rather than subtraction, so extreme
 * values cannot overflow; sorting with it gives ascending order.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders {@link ObservableInt} instances by their value.
 */
public final class WeightComparator implements Comparator
{
	@Override
	public final int compare(Object o1, Object o2)
	{
		final ObservableInt weight1 = (ObservableInt)o1;
		final ObservableInt weight2 = (ObservableInt)o2;

		return (weight1.value > weight2.value) ? 1 :
				(weight1.value < weight2.value) ? -1 : 0;
	}
}
