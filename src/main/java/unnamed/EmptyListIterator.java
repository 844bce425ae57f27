/*
 * A list iterator with no elements: the has-methods return false, next and previous throw
 * NoSuchElementException, and the indexes are 0 and -1, as ListIterator defines for an empty list.
 */
package unnamed;

import java.io.Serializable;
import java.util.NoSuchElementException;

public final class EmptyListIterator extends BaseListIterator implements Serializable, Cloneable
{
    private static long serialVersionUID = -7046029254386353129L;
    
    @Override
    public final Object next() {
        throw new NoSuchElementException();
    }
    
    @Override
    public final boolean hasPrevious() {
        return false;
    }
    
    @Override
    public final Object previous() {
        throw new NoSuchElementException();
    }
    
    @Override
    public final int previousIndex() {
        return -1;
    }
    
    @Override
    public final Object clone() {
        // Returns the shared IteratorCopier.helper rather than a new copy.
        return IteratorCopier.helper;
    }
    
    @Override
    public final boolean hasNext() {
        return false;
    }
    
    @Override
    public final int nextIndex() {
        return 0;
    }
}
