/*
 * Copies items from an iterator into an array from index 0, stopping when the array is full or the
 * iterator runs out.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorCopier {
    public static EmptyListIterator helper = new EmptyListIterator();

    public static int fillArray(Iterator iterator, Object[] array) {
        int length =  array.length;
        int i = 0;
        Object[] target = array;
        Iterator source = iterator;
        if (length < 0) {
            throw new IllegalArgumentException(StringTable4.STRINGS[215] + length + StringTable2.STRINGS[634]);
        } else if (length + 0 > target.length) {
            throw new IllegalArgumentException();
        } else {
            int remaining = length;
            while (remaining-- != 0 && source.hasNext()) {
                target[i++] = source.next();
            }
            // remaining-- also fires on the test that ends the loop, hence the extra -1; length 3
            // with one item leaves remaining 1 and returns 1.
            return length - remaining - 1;
        }
    }


}
