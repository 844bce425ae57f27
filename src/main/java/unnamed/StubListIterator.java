/*
 * A list iterator whose every navigation and index method ends at throw null, which raises a
 * NullPointerException, so callers get no value from any of them.
 */
package unnamed;

public final class StubListIterator extends BaseListIterator {
    private MovementPacketHandler list;
    private IndexedCallable iterState;
    private Model model;
    private LongTag chunk;
    private Object element;
    private int cursor;

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }

    @Override
    public final Object previous() {
        throw null;
    }

    @Override
    public final int previousIndex() {
        throw null;
    }

    @Override
    public final int nextIndex() {
        throw null;
    }

    @Override
    public final boolean hasPrevious() {
        throw null;
    }
}
