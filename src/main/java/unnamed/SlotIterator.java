package unnamed;

public final class SlotIterator extends KeyIterator2
    implements ObjectIterator
{
    private EntityCommand entryIndexer;
    private PlayerCommand entryCollection;
    private ValueMap owner;
    private CachedProfile entryCursor;
    private InGameHud entryLimit;

    @Override
    public final Object next()
    {
        // The base class's nextEntry() picks the slot; the value comes from the table's values
        // array.
        return owner.values[nextEntry()];
    }

    public SlotIterator(ValueMap table)
    {
        super(table, (byte) 0);
        owner = table;
    }
}
