package unnamed;

/**
 * One entry of a LongHashMap bucket chain: its hash, long key, value and the next entry.
 */
final class LongHashMapEntry
{
    final long key;
    Object value;
    LongHashMapEntry next;
    final int hash;

    LongHashMapEntry(int hash, long key, Object value, LongHashMapEntry next)
    {
        this.value = value;
        this.next = next;
        this.key = key;
        this.hash = hash;
    }
}
