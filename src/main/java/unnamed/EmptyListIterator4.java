/*
 * Every overridden ListIterator operation runs throw null, which raises NullPointerException. So
 * each call fails at once, whether it moves the cursor, queries an index or modifies the list.
 */
package unnamed;

import java.util.ListIterator;

public final class EmptyListIterator4 extends BaseListIterator
{
    private ListIterator delegate;
    private ListOwner owner;
    
    @Override
    public final void add(final Object o) {
        throw null;
    }
    
    @Override
    public final boolean hasPrevious() {
        throw null;
    }
    
    @Override
    public final int nextIndex() {
        throw null;
    }
    
    @Override
    public final void remove() {
        throw null;
    }
    
    @Override
    public final int previousIndex() {
        throw null;
    }
    
    @Override
    public final Object next() {
        throw null;
    }
    
    @Override
    public final boolean hasNext() {
        throw null;
    }
    
    @Override
    public final void set(final Object o) {
        throw null;
    }
    
    @Override
    public final Object previous() {
        throw null;
    }
}
