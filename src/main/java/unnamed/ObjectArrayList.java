/*
 * Growable array-backed list of objects with random access. Elements live in the first size slots
 * of elements, and every operation that shrinks the list nulls the freed slots so no stale
 * references stay in the array. Adds and inserts go through ensureCapacity before writing,
 * removals shift the tail left, and iteration is handed to an IndexedListIterator bound to this
 * list.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ObjectArrayList
extends AbstractIndexedList
implements Serializable,
Cloneable,
RandomAccess {
    /**
     * Slots from size to the end of the array are kept null; clear, remove, removeRange and
     * removeAll all keep this rule.
     */
    public transient Object[] elements;
    public int size;
    private boolean readOnly;

    public ObjectArrayList() {
        this(16);
    }

    /**
     * The doubling is done in long so large lengths cannot overflow and is capped at 0x7FFFFFF7,
     * but the result is at least n; e.g. length 16 and n 17 gives 32, and length 0 and n 1 gives
     * 1.
     */
    private void ensureCapacity(int n) {
        if (n > this.elements.length) {
            Object[] objectArray = new Object[(int)Math.max(Math.min(2L * (long)this.elements.length, 0x7FFFFFF7L), n)];
            System.arraycopy(this.elements, 0, objectArray, 0, this.size);
            this.elements = objectArray;
        }
    }

    @Override
    public void clear() {
        // Capacity is kept; only the used slots are nulled.
        Arrays.fill(this.elements, 0, this.size, null);
        this.size = 0;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public boolean add(Object object) {
        // The capacity check must run before the write, because size + 1 may exceed the array
        // length.
        this.ensureCapacity(this.size + 1);
        this.elements[this.size++] = object;
        return true;
    }

    /**
     * Zero is allowed and yields an empty array that the first add grows to exactly one slot.
     */
    public ObjectArrayList(int n) {
        if (n < 0) {
            throw new IllegalArgumentException(StringTable2.strings[633] + n + StringTable2.strings[634]);
        }
        this.elements = new Object[n];
        this.readOnly = false;
    }

    @Override
    public boolean removeAll(Collection collection) {
        // Compacts in place with write index n, keeping the order of the elements that stay; e.g.
        // [a, b, a, c] with {a} becomes [b, c], slots 2 and 3 are nulled, and true is returned.
        Object[] objectArray = this.elements;
        int n = 0;
        int n2 = -1;
        while (++n2 < this.size) {
            if (collection.contains(objectArray[n2])) continue;
            objectArray[n++] = objectArray[n2];
        }
        Arrays.fill(objectArray, n, this.size, null);
        boolean bl = this.size != n;
        this.size = n;
        return bl;
    }

    @Override
    public int indexOf(Object object) {
        int n = -1;
        while (++n < this.size) {
            // Null-aware match: a null argument matches only null slots, otherwise the argument's
            // equals decides.
            if (!(object == null ? this.elements[n] == null : object.equals(this.elements[n]))) continue;
            return n;
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object object) {
        int n = this.size;
        // Scans from the end, so the last of several equal elements is found.
        while (n-- != 0) {
            if (!(object == null ? this.elements[n] == null : object.equals(this.elements[n]))) continue;
            return n;
        }
        return -1;
    }

    @Override
    public Object remove(int n) {
        // Only the upper bound is checked here; a negative index fails at the array access with
        // ArrayIndexOutOfBoundsException.
        if (n >= this.size) {
            throw new IndexOutOfBoundsException(StringTable2.strings[637] + n + StringTable2.strings[638] + this.size + StringTable2.strings[23]);
        }
        Object object = this.elements[n];
        --this.size;
        if (n != this.size) {
            // Shifts the tail one step left over the removed slot, and the now-unused last slot is
            // nulled below.
            System.arraycopy(this.elements, n + 1, this.elements, n, this.size - n);
        }
        this.elements[this.size] = null;
        return object;
    }

    @Override
    public boolean remove(Object object) {
        return this.removeElement(object);
    }

    @Override
    public boolean removeElement(Object object) {
        int index;
        // Only the first equal element is removed, found through indexOf.
        if ((index = this.indexOf(object)) == -1) {
            return false;
        }
        this.remove(index);
        return true;
    }

    @Override
    public void removeRange(int n, int n2) {
        if (n < 0) {
            throw new ArrayIndexOutOfBoundsException(StringTable2.strings[24] + n + StringTable2.strings[634]);
        }
        if (n > n2) {
            throw new IllegalArgumentException(StringTable2.strings[24] + n + StringTable2.strings[25] + n2 + StringTable2.strings[23]);
        }
        if (n2 > this.size) {
            throw new ArrayIndexOutOfBoundsException(StringTable2.strings[21] + n2 + ConstantStrings.strings[834] + this.size + StringTable2.strings[23]);
        }
        Object[] objectArray = this.elements;
        // Moves the tail down over the removed range; e.g. size 10 and range [2, 5) copies
        // elements 5 to 9 into 2 to 6, size becomes 7, and slots 7, 8 and 9 are nulled.
        System.arraycopy(objectArray, n2, objectArray, n, this.size - n2);
        this.size -= n2 - n;
        int n3 = n2 - n;
        while (n3-- != 0) {
            this.elements[this.size + n3] = null;
        }
    }

    @Override
    public Object set(int n, Object object) {
        if (n >= this.size) {
            throw new IndexOutOfBoundsException(StringTable2.strings[637] + n + StringTable2.strings[638] + this.size + StringTable2.strings[23]);
        }
        Object object2 = this.elements[n];
        this.elements[n] = object;
        return object2;
    }

    @Override
    public void add(int n, Object object) {
        this.checkElementIndex(n);
        // Capacity grows first, then the elements from n onward shift one step right to open slot
        // n.
        this.ensureCapacity(this.size + 1);
        if (n != this.size) {
            System.arraycopy(this.elements, n, this.elements, n + 1, this.size - n);
        }
        this.elements[n] = object;
        ++this.size;
    }

    public boolean valueEquals(Object object, Object object2) {
        if (object == null) {
            return object2 == null;
        }
        return object.equals(object2);
    }

    @Override
    public Object get(int n) {
        if (n >= this.size) {
            throw new IndexOutOfBoundsException(StringTable2.strings[637] + n + StringTable2.strings[638] + this.size + StringTable2.strings[23]);
        }
        return this.elements[n];
    }

    @Override
    public Object clone() {
        // The copy's capacity equals the current size; references are copied, so both lists share
        // the same element objects.
        ObjectArrayList copy = new ObjectArrayList(this.size);
        System.arraycopy(this.elements, 0, copy.elements, 0, this.size);
        copy.size = this.size;
        return copy;
    }

    @Override
    public ListCursor listCursor(int n) {
        // The returned iterator is bound to this list and starts at position n.
        this.checkPositionIndex(n);
        return new IndexedListIterator(this, n);
    }

    @Override
    public ListIterator listIterator(int n) {
        return this.listCursor(n);
    }
}
