/*
 * Iterator whose hasNext, next and remove all throw NullPointerException, since throw null does
 * that; none of the fields are used.
 */
package unnamed;

public final class NullIterator extends AbstractCursorIterator {
   private int index;
   private ObjectIterator[] items;
   private int limit;
   private int size;
   private Profiler source2;
   private MenuEntry2 holder;

   @Override
   public final Object next() {
	      throw null;
	   }

   @Override
   public final void remove() {
	      throw null;
	   }

   @Override
   public final boolean hasNext() {
	      throw null;
	   }
}
