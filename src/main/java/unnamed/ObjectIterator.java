package unnamed;

import java.util.Iterator;

/**
 * An {@link Iterator} for objects.
 *
 * @param <K> the type of objects returned by this iterator.
 */
public interface ObjectIterator<K> extends Iterator<K> {
}
