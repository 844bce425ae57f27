/*
 * Groups SortedItem objects into buckets keyed by the 16-unit chunk that their layer and row fall
 * in, so that getChunkSet can return everything in one chunk without scanning. The add, remove and
 * contains methods all derive the same packed key, find the bucket in a LongHashMap and work on
 * that HashSet, while count tracks the total for size. Objects that are not SortedItem are
 * rejected rather than stored. Iteration is unsupported, so the set is used through these lookups
 * only.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class EntityChunkSet extends AbstractSet {

    private LongHashMap chunkMap = new LongHashMap();
    private HashSet     unchunked;
    private int         count    = 0;

    @Override
    public final boolean remove(Object o) {

        if (!(o instanceof SortedItem)) {
            return false;
        }

        SortedItem entity;

        if ((entity = (SortedItem) o) == null) {
            return false;
        }

        // Arithmetic shift floors toward negative infinity, so layer 37 and row -5 map to chunk
        // (2, -1), the same key add used.
        long key = IntPair2.pack(entity.layer >> 4, entity.row >> 4);
        HashSet set;

        if ((set = (HashSet) this.chunkMap.findValue(key)) == null) {
            return false;
        }

        boolean removed;

        // The bucket stays in the map even when it becomes empty; only an actual removal lowers
        // count.
        if (removed = set.remove(entity)) {
            --this.count;
        }

        return removed;

    }

    public EntityChunkSet(Set set) {
        // The constructor fills the set through add, via addAll, so each element is bucketed and
        // counted the usual way.
        this.unchunked = new HashSet();
        this.addAll(set);
    }

    @Override
    public final Iterator iterator() {
        // Inherited AbstractSet operations that walk this set's own iterator, such as toString,
        // throw as well.
        throw new UnsupportedOperationException(StringTable2.stringTable[601]);
    }

    /**
     * The x and z arguments are already chunk coordinates and are packed without shifting, and the
     * live bucket is returned, so changes made through it bypass count.
     */
    public final HashSet getChunkSet(int x, int z) {

        long key = IntPair2.pack(x, z);
        HashSet set;

        if ((set = (HashSet) this.chunkMap.findValue(key)) == null) {
            // Chunks with no bucket share the unchunked set, which add never fills.
            set = unchunked;
        }

        return set;

    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final boolean add(Object o) {

        if (!(o instanceof SortedItem)) {
            return false;
        }

        SortedItem entity;

        if ((entity = (SortedItem) o) == null) {
            return false;
        }

        long key = IntPair2.pack(entity.layer >> 4, entity.row >> 4);
        HashSet set;

        // Buckets are created lazily the first time an item lands in a chunk.
        if ((set = (HashSet) this.chunkMap.findValue(key)) == null) {

            set = new HashSet();
            this.chunkMap.put(key, set);

        }

        boolean added;

        if (added = set.add(entity)) {
            ++this.count;
        }

        return added;

    }

    @Override
    public final boolean contains(Object o) {

        if (!(o instanceof SortedItem)) {
            return false;
        }

        SortedItem entity;

        if ((entity = (SortedItem) o) == null) {
            return false;
        }

        long key = IntPair2.pack(entity.layer >> 4, entity.row >> 4);
        HashSet set;

        if ((set = (HashSet) this.chunkMap.findValue(key)) == null) {
            return false;
        }

        return set.contains(entity);

    }

}
