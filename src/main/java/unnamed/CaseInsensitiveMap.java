/*
 * Holds header name/value pairs in a TreeMap ordered by String.CASE_INSENSITIVE_ORDER, so lookups,
 * presence checks and overwrites ignore letter case, and names iterate in case-insensitive sorted
 * order.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class CaseInsensitiveMap implements HeaderCollection
{
    private TreeMap<String, String> headers;
    private byte[]             data;
    
    public CaseInsensitiveMap() {
        this.headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    }
    
    @Override
    public final byte[] getData() {
        return this.data;
    }
    
    @Override
    public final String getHeader(final String key) {
        final String value;
        // An absent key yields a fixed string-table entry instead of null.
        return (value = this.headers.get(key)) == null ? StringTable2.strings[29] : value;
    }
    
    @Override
    public final Iterator<String> headerNames() {
        return Collections.unmodifiableSet(this.headers.keySet()).iterator();
    }
    
    @Override
    public final void onProperty(final String key, final String value) {
        // Putting "content-type" after "Content-Type" replaces only the value, and the stored key
        // keeps its first spelling.
        this.headers.put(key, value);
    }
    
    @Override
    public final boolean hasHeader(final String key) {
        return this.headers.containsKey(key);
    }
}
