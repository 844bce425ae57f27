/*
 * Implements remove, next and hasNext so that each call throws a NullPointerException, because
 * throwing null raises one; no element is ever returned or removed.
 */
package unnamed;

import java.util.Iterator;

public final class StubIterator extends AbstractCursorIterator {
   private TypeSource typeSource;
   private SeedCache seedCache;
   private Iterator delegate;
   private RandomFactory randomFactory;

   @Override
   public final void remove() {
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
}
