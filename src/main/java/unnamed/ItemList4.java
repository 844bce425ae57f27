package unnamed;

import java.util.List;

/**
 * A list that hands out ListCursor iterators and slices of itself, and orders itself against
 * other lists element by element.
 */
public interface ItemList4 extends List, Comparable {

   ListCursor listCursor();

   ListCursor listCursor(int index);

   ListCursor startIterator();

   ItemList4 sliceList(int from, int to);

   void removeRange(int from, int to);
}
