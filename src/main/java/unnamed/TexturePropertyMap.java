package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The registered sound groups, keyed by their ResourceLocation.
 */
public class TexturePropertyMap {
    public final Map propertyMap = new HashMap();

    public final boolean containsKey(Object key) {
        return this.propertyMap.containsKey(key);
    }

    public final Object get(Object key) {
        return this.propertyMap.get(key);
    }

    public final void put(Object key, Object value) {
        this.propertyMap.put(key, value);
    }

    /** The group registered under the location, or null. */
    public final Object getSound(Object key) {
        return this.propertyMap.get(key);
    }
}
