/*
 * Presents the keys of a ValueMap as a set. Size, membership, removal and clearing go straight to
 * the backing map, so changes made through this view appear in the map and the other way round.
 * Iteration walks the map with MapKeyIterator.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends AbstractSet2
{
    private ValueMap map;

    @Override
    public final boolean removeEntry(final Object o)
    {
        // Success is judged by comparing the size before and after the removal, so removing an
        // absent key returns false.
        final int oldSize = map.size;
        map.remove(o);
        return map.size != oldSize;
    }

    private MapKeySet(final ValueMap map)
    {
        this.map = map;
    }

    @Override
    public final int size()
    {
        return map.size;
    }

    @Override
    public final boolean contains(final Object o)
    {
        return map.containsKey(o);
    }

    public MapKeySet(final ValueMap map, final byte marker)
    {
        this(map);
    }

    @Override
    public final Iterator iterator()
    {
        return entryIterator();
    }

    @Override
    public final ObjectIterator entryIterator()
    {
        return new MapKeyIterator(map);
    }

    @Override
    public final void clear()
    {
        map.clear();
    }
}
