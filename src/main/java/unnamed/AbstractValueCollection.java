package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Base of the collections built on ObjectIterator: subclasses give createIterator and size.
 */
public abstract class AbstractValueCollection extends AbstractCollection implements ElementSet {

   @Override
   public Iterator iterator() {
      return this.createIterator();
   }

   /**
    * Removes the first element equal to the given one, through the iterator.
    */
   public boolean removeElement(Object element) {
      Iterator iterator = this.iterator();

      while (iterator.hasNext()) {
         Object next = iterator.next();
         if (element == null ? next == null : element.equals(next)) {
            iterator.remove();
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean remove(Object element) {
      return this.removeElement(element);
   }
}
