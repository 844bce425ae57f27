/*
 * Combines a collection with an iterator source, so standard iteration runs through
 * createIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public interface ElementSet extends Collection, IteratorSource
{
	@Override
	public ObjectIterator createIterator();

	@Override
	default public Iterator iterator()
	{
		return createIterator();
	}
}
