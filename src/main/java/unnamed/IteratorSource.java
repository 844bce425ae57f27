/*
 * Lets implementers be used in for-each loops by forwarding iterator() to createIterator().
 */
package unnamed;

import java.util.Iterator;

public interface IteratorSource extends Iterable {
   @Override
   default Iterator iterator() {
      return this.createIterator();
   }

   ObjectIterator createIterator();
}
