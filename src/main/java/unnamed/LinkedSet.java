/*
 * Set type whose iterator() delegates to createIterator, so implementers supply only that method.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public interface LinkedSet extends ElementSet, Set {

    @Override
    ObjectIterator createIterator();

    @Override
    default Iterator iterator() {
        return createIterator();
    }

}
