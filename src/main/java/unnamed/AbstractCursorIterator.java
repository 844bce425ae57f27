package unnamed;

/**
 * Base of the object iterators: subclasses give hasNext and next, and removal is not supported
 * unless they override it.
 */
public abstract class AbstractCursorIterator implements ObjectIterator {

   @Override
   public void remove() {
      throw new UnsupportedOperationException();
   }
}
