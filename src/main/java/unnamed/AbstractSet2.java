package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Base of the sets built on ObjectIterator: subclasses give entryIterator and size. remove goes
 * through removeEntry, which is not supported unless overridden.
 */
public abstract class AbstractSet2 extends AbstractSet implements LinkedSet {

   public abstract ObjectIterator entryIterator();

   @Override
   public ObjectIterator createIterator() {
      return this.entryIterator();
   }

   @Override
   public Iterator iterator() {
      return this.entryIterator();
   }

   public boolean removeEntry(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean remove(Object element) {
      return this.removeEntry(element);
   }
}
