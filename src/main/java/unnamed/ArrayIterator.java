/*
 * Iterates the values array of a ValueMap, using the inherited nextEntry() index to pick each
 * element returned.
 */
package unnamed;

public final class ArrayIterator
extends KeyIterator2
implements ObjectIterator {
    private IndexSource source;
    private ValueMap map;

    public ArrayIterator(ValueMap map) {
        super(map, (byte) 0);
        this.map = map;
    }

    @Override
    public final Object next() {
        return this.map.values[this.nextEntry()];
    }
}
