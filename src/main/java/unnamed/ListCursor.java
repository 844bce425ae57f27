/*
 * Joins ListIterator and ObjectIterator into one type without adding members.
 */
package unnamed;

import java.util.ListIterator;

public interface ListCursor extends ListIterator, ObjectIterator { }
