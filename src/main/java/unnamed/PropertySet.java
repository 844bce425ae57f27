/*
 * Keeps a named map of string keys to string values in insertion order. Lookups, key listing and
 * the mod-id and version accessors all read that one map through getProperty and getKeys.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class PropertySet {
    public String name = null;
    public Map<String, String> properties = new LinkedHashMap<String, String>();
    public Set<String> keys = new LinkedHashSet<String>();
    
    public final String getProperty(String key) {
        return this.properties.get(key);
    }
    
    public final void setProperty(String key, String value) {
        this.properties.put(key, value);
    }

    public final String[] getKeys() {
        Set<String> keySet = this.properties.keySet();
        // The array follows insertion order; an empty map gives an empty array.
        String[] keys = keySet.toArray(new String[keySet.size()]);
        return keys;
    }

    /** The profile matcher's names (Angles): the option keys, and the value set for one. */
    public final String[] getModIds() {
        return this.getKeys();
    }

    /**
     * Gives null for a key with no value, as Map.get does.
     */
    public final String getVersion(String key) {
        return this.getProperty(key);
    }

    public PropertySet(String name) {
        super();
        this.name = name;
    }
}
