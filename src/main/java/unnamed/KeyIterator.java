package unnamed;

/**
 * Walks map.backing and hands out only keys. remove() deletes the whole entry from the backing
 * map.
 */
public final class KeyIterator extends AbstractCursorIterator
{
    private EntryTable entries;
    private EntryIterator iterator;
    private BucketTable table;
    private MapView view;
    private KeyedMap map;
    private EntrySet set;
    private LookupTable lookup;
    private IndexTable index;

    public KeyIterator(KeyedMap owner)
    {
        map = owner;
        iterator = map.backing.entrySet().iterator();
    }

    @Override
	public final Object next()
    {
        return ((MapEntry)iterator.next()).getKey();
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
