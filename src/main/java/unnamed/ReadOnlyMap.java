/*
 * Wraps a map and forwards every read to it, while remove, clear, put and putAll throw
 * UnsupportedOperationException. The key, value and entry views come straight from the wrapped
 * map, not wrapped again, so this class does not block changes made through them.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ReadOnlyMap implements Map {
    private Map delegate;

    public final Object remove(Object key) {

        throw new UnsupportedOperationException();
    }

    public final Set keySet() {
        return this.delegate.keySet();
    }

    public final Object get(Object key) {
        return this.delegate.get(key);
    }

    public final void clear() {

        throw new UnsupportedOperationException();
    }

    public final boolean containsValue(Object value) {
        return this.delegate.containsValue(value);
    }

    public final Object put(Object key, Object value) {

        throw new UnsupportedOperationException();
    }

    public final Set entrySet() {
        return this.delegate.entrySet();
    }

    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    public final boolean containsKey(Object key) {
        return this.delegate.containsKey(key);
    }

    public ReadOnlyMap(Map delegate) {
        // Only the reference is stored, so later changes to the given map show through this
        // wrapper.
        this.delegate = delegate;
    }

    public final void putAll(Map map) {

        throw new UnsupportedOperationException();
    }

    public final int size() {
        return this.delegate.size();
    }

    public final Collection values() {
        return this.delegate.values();
    }
}
