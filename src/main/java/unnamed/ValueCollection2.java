/*
 * Live view of a ValueMap's values: size, contains and clear go straight to the map, so clearing
 * the view empties the map, and iteration uses an ArrayIterator over it.
 */
package unnamed;

import java.util.Iterator;

public final class ValueCollection2 extends AbstractValueCollection
{
	private ValueMap map;
	public ValueCollection2(ValueMap map)
	{
		this.map = map;
	}
	@Override
	public final int size() { return this.map.size; }
	@Override
	public final boolean contains(Object o) { return this.map.containsValue(o); }
	@Override
	public final ObjectIterator createIterator() { return new ArrayIterator(this.map); }
	@Override
	public final Iterator iterator() { return this.createIterator(); }
	@Override
	public final void clear() { this.map.clear(); }
}
