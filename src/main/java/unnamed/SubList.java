package unnamed;

/**
 * A live view of the elements from offset up to (not including) to of stateBuffer. Changes made
 * through the view reach the backing list, and adds and removals move its end.
 */
public final class SubList extends AbstractIndexedList {
   public ItemList4 stateBuffer;
   public int offset;
   private int to;

   public SubList(ItemList4 stateBuffer, int from, int to) {
      this.stateBuffer = stateBuffer;
      this.offset = from;
      this.to = to;
   }

   @Override
   public final int size() {
      return this.to - this.offset;
   }

   @Override
   public final Object get(int index) {
      this.checkElementIndex(index);
      return this.stateBuffer.get(this.offset + index);
   }

   @Override
   public final Object set(int index, Object element) {
      this.checkElementIndex(index);
      return this.stateBuffer.set(this.offset + index, element);
   }

   @Override
   public final void add(int index, Object element) {
      this.checkPositionIndex(index);
      this.stateBuffer.add(this.offset + index, element);
      ++this.to;
   }

   @Override
   public final Object remove(int index) {
      this.checkElementIndex(index);
      --this.to;
      return this.stateBuffer.remove(this.offset + index);
   }

   @Override
   public final ListCursor listCursor(int index) {
      this.checkPositionIndex(index);
      return new SubListIterator(this, index);
   }
}
