/*
 * hasNext and next both execute throw null, which raises NullPointerException.
 */
package unnamed;

public final class StubIterator2 extends AbstractCursorIterator {
    private CarpetBlock source;
    private ObjectIterator cursor;
    
    @Override
    public boolean hasNext() {
        throw null;
    }
    @Override
    public Object next() {
        throw null;
    }
}
