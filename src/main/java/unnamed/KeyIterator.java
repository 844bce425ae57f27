package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks the entries of the view's map and hands out only keys. remove() deletes the whole entry
 * from that map.
 */
public final class KeyIterator extends AbstractCursorIterator
{
    private EntryTable entries;
    private Iterator iterator;
    private BucketTable table;
    private MapView view;
    private KeySetView map;
    private EntrySet set;
    private LookupTable lookup;
    private IndexTable index;

    public KeyIterator(KeySetView owner)
    {
        map = owner;
        iterator = map.map.entrySet().iterator();
    }

    @Override
	public final Object next()
    {
        return ((Map.Entry)iterator.next()).getKey();
    }

    @Override
	public final void remove()
    {
        iterator.remove();
    }

    @Override
	public final boolean hasNext()
    {
        return iterator.hasNext();
    }
}
