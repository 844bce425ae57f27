/*
 * A BaseListIterator whose six navigation overrides each execute throw null, which Java turns into
 * a NullPointerException, so any call to next, previous, nextIndex, previousIndex, hasNext or
 * hasPrevious fails.
 */
package unnamed;

public final class EmptyListIterator3 extends BaseListIterator {
   private ListHolder list;
   private int cursor;
   private Object[] elements;
   private int lastIndex;
   private ElementIterator iterator;
   private Point3i sublist;
   private int offset;

   @Override
   public final Object previous() {
      throw null;
   }

   @Override
   public final int nextIndex() {
      throw null;
   }

   @Override
   public final int previousIndex() {
      throw null;
   }

   @Override
   public final boolean hasPrevious() {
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
