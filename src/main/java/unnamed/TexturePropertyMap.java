package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The registered sound groups, keyed by their ResourceLocation.
 */
public class TexturePropertyMap {
    private final Map entries = new HashMap();

    public final boolean containsKey(Object key) {
        return this.entries.containsKey(key);
    }

    public final Object get(Object key) {
        return this.entries.get(key);
    }

    public final void put(Object key, Object value) {
        this.entries.put(key, value);
    }

    /** The group registered under the location, or null. */
    public final Object getSound(Object key) {
        return this.entries.get(key);
    }
}
