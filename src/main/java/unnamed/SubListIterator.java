/*
 * Walks a SubList by reading the parent's stateBuffer at the sublist's offset plus a cursor.
 * position is the cursor relative to the sublist, and lastReturned holds the index of the element
 * last given by next or previous, or -1 when there is none. remove and set need that index.
 * Changes go through the SubList, so its size stays current.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SubListIterator extends BaseListIterator {

   private int offset;
   private int position;
   private SubList parentList;
   private int lastReturned;

   public SubListIterator(SubList parentList, int offset) {
      this.parentList = parentList;
      this.offset = offset;
      this.position = this.offset;
      this.lastReturned = -1;
   }

   @Override
   public final boolean hasNext() {
      return this.position < this.parentList.size();
   }

   @Override
   public final Object next() {
      if(!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         this.lastReturned = this.position++;
         // Example: with a sublist offset of 3 and position 0, next reads stateBuffer element 3
         // and moves position to 1.
         return this.parentList.stateBuffer.get(this.parentList.offset + this.lastReturned);
      }
   }

   @Override
   public final boolean hasPrevious() {
      return this.position > 0;
   }

   @Override
   public final Object previous() {
      if(!this.hasPrevious()) {
         throw new NoSuchElementException();
      } else {
         this.lastReturned = --this.position;
         return this.parentList.stateBuffer.get(this.parentList.offset + this.position);
      }
   }

   @Override
   public final int nextIndex() {
      return this.position;
   }

   @Override
   public final int previousIndex() {
      return this.position - 1;
   }

   @Override
   public final void remove() {
      if(this.lastReturned == -1) {
         throw new IllegalStateException();
      } else {
         this.parentList.remove(this.lastReturned);
         // After next, lastReturned is one below position, so the cursor steps back; after
         // previous, it equals position and the cursor stays.
         if(this.lastReturned < this.position) {
            --this.position;
         }

         this.lastReturned = -1;
      }
   }

   @Override
   public final void set(Object obj) {
      if(this.lastReturned == -1) {
         throw new IllegalStateException();
      } else {
         this.parentList.set(this.lastReturned, obj);
      }
   }

   @Override
   public final void add(Object obj) {
      {
         this.parentList.add(this.position++, obj);
         this.lastReturned = -1;
      }
   }
}
