/*
 * Abstract base whose put, remove and clear all throw UnsupportedOperationException, so a subclass
 * that doesn't override them rejects every change made through these methods.
 */
package unnamed;

import java.io.Serializable;

public abstract class UnsupportedMapBase implements Sized, Serializable {
    private static long serialVersionUID = -4940583368468432370L;
    private MapSupport backingMap;
    private JumpingBlobRenderer entryView;
    private FrozenConfig valueView;
    private EmptyMarker keyView;
    public Object cachedValue;

    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }
}
