/*
 * Gives a list built on a position cursor its search, bulk, range, comparison, equality, hashing
 * and text logic. Subclasses supply size() and may override listCursor, add, set and remove; by
 * default an IndexedListIterator is created from this list and the index. Each loop here walks
 * such a cursor and never indexes directly. add, set and remove(int) throw
 * UnsupportedOperationException here, so addAll and add(Object) only work once add(int, Object) is
 * overridden. Positions are checked against size() before a cursor is made.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractIndexedList extends AbstractValueCollection implements ItemList4 {
   @Override
   public int indexOf(Object element) {
      // Scans forward; after next() returns a match, previousIndex() is that element's index, e.g.
      // a match on the third element gives 2.
      ListCursor cursor = this.listCursor(0);

      while(cursor.hasNext()) {
         Object current = cursor.next();
         if (element == null ? current == null : element.equals(current)) {
            return cursor.previousIndex();
         }
      }

      return -1;
   }

   @Override
   public int lastIndexOf(Object element) {
      // Starts past the last element and walks back; after previous() returns a match, nextIndex()
      // is that element's index.
      ListCursor cursor = this.listCursor(this.size());

      while(cursor.hasPrevious()) {
         Object current = cursor.previous();
         if (element == null ? current == null : element.equals(current)) {
            return cursor.nextIndex();
         }
      }

      return -1;
   }

   @Override
   public boolean addAll(int index, Collection collection) {
      this.checkPositionIndex(index);
      int remaining = collection.size();
      if (remaining == 0) {
         return false;
      } else {
         Iterator iterator = collection.iterator();

         // Index is bumped after each insert, so the collection keeps its order: adding [a, b] at
         // 1 to [x, y] yields [x, a, b, y].
         while(remaining-- != 0) {
            this.add(index++, iterator.next());
         }

         return true;
      }
   }

   @Override
   public void removeRange(int from, int to) {
      // Only `to` is checked here; `from` is checked by listCursor, which rejects values outside
      // 0..size().
      this.checkPositionIndex(to);
      ListCursor cursor = this.listCursor(from);
      int count;
      if ((count = to - from) < 0) {
         throw new IllegalArgumentException(LocalizedStrings.stringTable[24] + from + LocalizedStrings.stringTable[25] + to + LocalizedStrings.stringTable[23]);
      } else {
         // Each step moves onto the next element and removes it, so the cursor stays at `from`
         // while count elements go.
         while(count-- != 0) {
            cursor.next();
            cursor.remove();
         }

      }
   }

   @Override
   public int compareTo(Object other) {
      return this.compareLists((List)other);
   }

   @Override
   public ItemList4 sliceList(int from, int to) {
      this.checkPositionIndex(from);
      this.checkPositionIndex(to);
      if (from > to) {
         throw new IndexOutOfBoundsException(LocalizedStrings.stringTable[24] + from + LocalizedStrings.stringTable[25] + to + LocalizedStrings.stringTable[23]);
      } else {
         // The returned SubList is built on this list and the two bounds rather than filled with
         // elements here.
         return new SubList(this, from, to);
      }
   }

   /**
    * Valid element indexes run from 0 to size() - 1.
    */
   public final void checkElementIndex(int index) {
      if (index < 0) {
         throw new IndexOutOfBoundsException(LocalizedStrings.stringTable[637] + index + LocalizedStrings.stringTable[634]);
      } else if (index >= this.size()) {
         throw new IndexOutOfBoundsException(LocalizedStrings.stringTable[637] + index + LocalizedStrings.stringTable[638] + this.size() + LocalizedStrings.stringTable[23]);
      }
   }

   /**
    * Valid positions run from 0 to size(), one past the last element, as cursors and inserts need.
    */
   public final void checkPositionIndex(int index) {
      if (index < 0) {
         throw new IndexOutOfBoundsException(LocalizedStrings.stringTable[637] + index + LocalizedStrings.stringTable[634]);
      } else if (index > this.size()) {
         throw new IndexOutOfBoundsException(LocalizedStrings.stringTable[637] + index + LocalizedStrings.stringTable[22] + this.size() + LocalizedStrings.stringTable[23]);
      }
   }

   /**
    * Compares element by element; the first unequal pair decides. If one list is a prefix of the
    * other, the shorter one is smaller, e.g. [1, 2] against [1, 2, 3] gives -1. Elements of this
    * list must be Comparable, or the cast throws ClassCastException.
    */
   public final int compareLists(List other) {
      ListCursor cursor;
      ListIterator otherIterator;
      if (other == this) {
         return 0;
      } else if (other instanceof ItemList4) {
         cursor = this.listCursor(0);
         ListCursor otherCursor = ((ItemList4)other).listCursor();

         int result;
         while(cursor.hasNext() && otherCursor.hasNext()) {
            if ((result = ((Comparable)cursor.next()).compareTo(otherCursor.next())) != 0) {
               return result;
            }
         }

         if (otherCursor.hasNext()) {
            return -1;
         } else {
            return cursor.hasNext() ? 1 : 0;
         }
      } else {
         cursor = this.listCursor(0);
         otherIterator = other.listIterator();

         int result;
         while(cursor.hasNext() && otherIterator.hasNext()) {
            if ((result = ((Comparable)cursor.next()).compareTo(otherIterator.next())) != 0) {
               return result;
            }
         }

         if (otherIterator.hasNext()) {
            return -1;
         } else {
            return cursor.hasNext() ? 1 : 0;
         }
      }
   }

   @Override
   public ListIterator listIterator(int index) {
      return this.listCursor(index);
   }

   @Override
   public void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public ListCursor listCursor(int index) {
      this.checkPositionIndex(index);
      return new IndexedListIterator(this, index);
   }

   @Override
   public final ListCursor listCursor() {
      return this.listCursor(0);
   }

   @Override
   public ObjectIterator createIterator() {
      return this.listCursor(0);
   }

   @Override
   public boolean addAll(Collection collection) {
      return this.addAll(this.size(), collection);
   }

   @Override
   public Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean add(Object element) {
      this.add(this.size(), element);
      return true;
   }

   @Override
   public Iterator iterator() {
      return this.listCursor(0);
   }

   @Override
   public final ListCursor startIterator() {
      return this.listCursor(0);
   }

   @Override
   public ListIterator listIterator() {
      return this.listCursor(0);
   }

   @Override
   public Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public List subList(int from, int to) {
      return this.sliceList(from, to);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      ListCursor cursor = this.listCursor(0);
      int remaining = this.size();
      boolean first = true;
      builder.append(LocalizedStrings.stringTable[126]);

      // Counts down from size() instead of asking hasNext(), so exactly size() elements are
      // printed, with a separator before each one after the first.
      while(remaining-- != 0) {
         if (first) {
            first = false;
         } else {
            builder.append(LocalizedStrings.stringTable[291]);
         }

         Object element = cursor.next();
         // the list itself is printed as a placeholder to avoid endless recursion
         if (this == element) {
            builder.append(ErrorStrings.stringTable[123]);
         } else {
            builder.append(String.valueOf(element));
         }
      }

      builder.append(LocalizedStrings.stringTable[2]);
      return builder.toString();
   }

   @Override
   public int hashCode() {
      ListCursor cursor = this.listCursor(0);
      int hash = 1;

      // Uses the same 31-based formula as java.util.List, e.g. a list holding only null hashes to
      // 31 and an empty list to 1.
      for(int remaining = this.size(); remaining-- != 0; ) {
         Object element = cursor.next();
         hash = 31 * hash + (element == null ? 0 : element.hashCode());
      }

      return hash;
   }

   @Override
   public boolean contains(Object element) {
      return 0 <= this.indexOf(element);
   }

   /**
    * Null-tolerant equality used by equals; two nulls are equal.
    */
   public boolean equalElements(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof List)) {
         return false;
      } else {
         List otherList = (List)other;
         int remaining;
         // Sizes are compared first, so the pairwise loop below never runs past the end of either
         // list.
         if ((remaining = this.size()) != otherList.size()) {
            return false;
         } else {
            ListCursor cursor = this.listCursor(0);
            ListIterator otherIterator = otherList.listIterator();

            while(remaining-- != 0) {
               if (!this.equalElements(cursor.next(), otherIterator.next())) {
                  return false;
               }
            }

            return true;
         }
      }
   }
}
