/*
 * Maps primitive long keys to objects using chained buckets in a power-of-two table that starts at
 * 1024 slots. Every lookup, insert and removal hashes a key the same way: it XORs the key with
 * itself shifted right by 27 and keeps the low 32 bits. It then masks that hash with table length
 * minus one to pick a bucket and walks the chain comparing keys. New entries go through
 * createEntry, which doubles the table once the entry count passes three quarters of capacity.
 * transfer relinks the entries into the new table using each entry's stored hash.
 */
package unnamed;

public class LongHashMap
{
    private transient LongHashMapEntry[] table = new LongHashMapEntry[1024];
    private World world;

    /**
     * Grows with the table: 768 for the initial 1024 slots, then 1536 after the first doubling.
     */
    private int threshold = (int)(0.75F * table.length);

    private float loadFactor;

    private transient volatile int modCount;

    private UnwrapFunction unwrapFunction;
    private ValueParser3 parser;
    private ScrollListPanel scrollPanel;
    public transient int size;
    private ParticleSpawner4 displayListCache;

    public final boolean containsKey(long key)
    {
        long key_o = key;
 LongHashMap ctx = this;
        // Fold the high bits of the key into the hash
        int hash = (int)(key ^ key >>> 27);
        // The mask works only because the length is a power of two, and it keeps negative hashes
        // in range: key 134217728 gives hash 134217729, so it lands in bucket 1.
        final int index = hash & ctx.table.length - 1;
        LongHashMapEntry entry = null;
        LongHashMapEntry entry1 = ctx.table[index];
        Object obj = null;

        for (LongHashMapEntry obj1 = entry1; obj1 != null; obj1 = ((LongHashMapEntry) (obj1)).next)
        {
            if (((LongHashMapEntry) (obj1)).key != key_o)
            {
                continue;
            }

            obj = obj1;
            break;
        }

        entry = ((LongHashMapEntry) (obj));

        if (entry != null)
        {
            return true;
        }

        return false;
    }

    public final void put(long key, Object value)
    {
 LongHashMap ctx = this;
        // Must stay identical to the hashing in the other lookups, and to the hash stored per
        // entry that transfer reuses, or keys land in buckets that later lookups never search.
        int hash = (int)(key ^ key >>> 27);
        final int index = hash & ctx.table.length - 1;

        for (LongHashMapEntry entry = ctx.table[index]; entry != null; entry = entry.next)
        {
            if (entry.key == key)
            {
                entry.value = value;
                return;
            }
        }

        // Only new keys bump modCount and size; replacing the value of an existing key returns
        // above without touching either.
        ctx.modCount++;
        ctx.createEntry(hash, key, value, index);
    }

    private void createEntry(int hash, long key, Object value, int index)
    {
        LongHashMapEntry entry = table[index];
        table[index] = new LongHashMapEntry(hash, key, value, entry);

        // The post-increment compares the count before this insert, so the 769th entry into a
        // 1024-slot table triggers doubling to 2048.
        if (size++ >= threshold)
        {
            resize(2 * table.length);
        }
    }

    /** Unlinks the entry for the key from its bucket and returns it, or null if absent. */
    private LongHashMapEntry removeEntry(long key)
    {
 LongHashMap ctx = this;
        int hash = (int)(key ^ key >>> 27);
        final int index = hash & ctx.table.length - 1;
        LongHashMapEntry entry = ctx.table[index];
        LongHashMapEntry entry1 = ctx.table[index];

        while (entry != null)
        {
            LongHashMapEntry entry2 = entry.next;

            if (entry.key == key)
            {
                modCount++;
                size--;

                // entry1 starts equal to the head, so a match on the first node must repoint the
                // bucket slot itself rather than a predecessor's next.
                if (entry1 == entry)
                {
                    ctx.table[index] = entry2;
                }
                else
                {
                    entry1.next = entry2;
                }

                return entry;
            }

            entry1 = entry;
            entry = entry2;
        }

        // Reached only after the chain is exhausted, when entry is null.
        return entry;
    }

    private void transfer(LongHashMapEntry aentry[])
    {
        LongHashMapEntry aentry1[] = table;
        int i = aentry.length;

        for (int j = 0; j < aentry1.length; j++)
        {
            LongHashMapEntry entry = aentry1[j];

            if (entry != null)
            {
                // Old slots are cleared as they are emptied, since the entries are relinked into
                // the new array rather than copied.
                aentry1[j] = null;
                LongHashMapEntry entry1;

                do
                {
                    entry1 = entry.next;
                    int k = entry.hash;
                    // Reuses the hash kept in each entry, so keys are not rehashed; with 2048
                    // slots, hash 1025 moves from bucket 1 to bucket 1025.
                    int l = k & i - 1;
                    // Prepending reverses the order of each chain in its new bucket.
                    entry.next = aentry[l];
                    aentry[l] = entry;
                    entry = entry1;
                }
                while (entry1 != null);
            }
        }
    }

    public final Object remove(long key)
    {
 LongHashMap ctx = this;
        LongHashMapEntry entry = ctx.removeEntry(key);

        if (entry == null)
        {
            return null;
        }

        return entry.value;
    }

    private void resize(int newCapacity)
    {
        LongHashMapEntry aentry[] = table;
        int oldCapacity = aentry.length;

        // At 2^30 slots the table stops growing and the threshold is raised to the int maximum, so
        // createEntry never asks to resize again.
        if (oldCapacity == 0x40000000)
        {
            threshold = 0x7fffffff;
            return;
        }

        LongHashMapEntry aentry1[] = new LongHashMapEntry[newCapacity];
        transfer(aentry1);
        table = aentry1;
        threshold = (int)((float)newCapacity * 0.75F);
    }

    public final Object findValue(long key)
    {
        int hash = (int)(key ^ key >>> 27);
        final int index = hash & table.length - 1;

        for (LongHashMapEntry entry = table[index]; entry != null; entry = entry.next)
        {
            if (entry.key == key)
            {
                return entry.value;
            }
        }

        // A null result cannot tell a missing key from a key stored with a null value; containsKey
        // tells them apart.
        return null;
    }
}
