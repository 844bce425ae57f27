package unnamed;

/**
 * Base of the list iterators: subclasses give the moves in both directions and the indices; set
 * and add are not supported unless they override them.
 */
public abstract class BaseListIterator extends AbstractCursorIterator implements ListCursor {

   @Override
   public void set(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void add(Object element) {
      throw new UnsupportedOperationException();
   }
}
