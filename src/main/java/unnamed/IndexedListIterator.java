/*
 * List iterator over an AbstractIndexedList that works purely by index, calling get, set, add and
 * remove on the list. cursor is the index the next call to next() returns. lastReturned is the
 * element a set or remove acts on, or -1 when none may be changed.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IndexedListIterator extends BaseListIterator {

    private int cursor;
    private int startIndex;
    private AbstractIndexedList list;
    private int lastReturned;
    private GrassPatchFeature owner;

    public IndexedListIterator(AbstractIndexedList list, int index) {
        this.list = list;
        startIndex = index;
        this.cursor = startIndex;
        lastReturned = -1;
    }

    @Override
    public final boolean hasNext() {
        // The list's current size is read on every call, so insertions or removals made through
        // the list are seen.
        if (((this.cursor < (this.list.size()))) ? true : false) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        } else {
            this.lastReturned = this.cursor++;
            return (this.list.get(this.lastReturned));
        }
    }

    @Override
    public final boolean hasPrevious() {
        if (((this.cursor > (0))) ? true : false) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        } else {
            this.lastReturned = --this.cursor;
            return (this.list.get(this.cursor));
        }
    }

    @Override
    public final int nextIndex() {
        return (this.cursor);
    }

    @Override
    public final int previousIndex() {
        return (this.cursor - 1);
    }

    @Override
    public final void add(Object value) {
        this.list.add(this.cursor++, value);
        // Resetting lastReturned makes set or remove after add throw until next or previous is
        // called again.
        this.lastReturned = -1;
    }

    @Override
    public final void set(Object value) {
        if (this.lastReturned == -1) {
            throw new IllegalStateException();
        } else {
            this.list.set(this.lastReturned, value);
        }
    }

    @Override
    public final void remove() {
        if (this.lastReturned == -1) {
            throw new IllegalStateException();
        } else {
            this.list.remove(this.lastReturned);
            // Only after next() does the removed index lie before the cursor. For example, on
            // [a,b,c] next() returns a and leaves cursor at 1; removing a shifts b to index 0, so
            // cursor drops to 0. After previous() the two are equal and no shift is needed.
            if ((this.lastReturned < this.cursor)) {
                this.cursor--;
            }
            this.lastReturned = -1;
        }
    }

}
