package unnamed;

/**
 * Iterates the map's keys, taking each slot from nextEntry (MapKeySet's iterator).
 */
public final class MapKeyIterator
extends KeyIterator2
implements ObjectIterator {
    private ValueMap map;

    public MapKeyIterator(ValueMap map) {
        super(map, (byte) 0);
        this.map = map;
    }

    @Override
    public final Object next() {
        return this.map.keys[this.nextEntry()];
    }
}
