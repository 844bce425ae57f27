/*
 * Subclass of ErrorCodeException3 built with code 1009 and a maxSize limit; constructors given no
 * capacity use Integer.MAX_VALUE.
 */
package unnamed;

public final class CappedLookupTable extends ErrorCodeException3 {
    public int maxSize;

    public CappedLookupTable(String name) {
        this(name, Integer.MAX_VALUE);
    }

    public CappedLookupTable(int capacity) {
        super(1009);
        this.maxSize = capacity;
    }

    public CappedLookupTable(String s, int capacity) {
        super(1009, s);
        this.maxSize = capacity;
    }

    public CappedLookupTable() {
        this(Integer.MAX_VALUE);
    }
}
