/*
 * Orders NamedValue6 entries by ascending order value; the constructor ignores its cache argument.
 */
package unnamed;

import java.util.Comparator;

public final class ValueComparator2
	implements Comparator
{

	public ValueComparator2(NamedEntryCache cache)
	{

	}

	@Override
	public final int compare(Object first, Object second)
	{
		NamedValue6 firstEntry = (NamedValue6)first;
		return firstEntry.order - ((NamedValue6)second).order;
	}
}
