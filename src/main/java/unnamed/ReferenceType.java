package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The font renderer's cache of laid-out strings, by text, colour and shadow. probeKey is filled
 * in place for each lookup, so a lookup allocates nothing. The least recently used strings are
 * dropped past the size limit.
 */
public final class ReferenceType extends LinkedHashMap<NamedKey, DisplayListRenderer> {
    private static final int MAX_ENTRIES = 2048;
    public final NamedKey probeKey = new NamedKey("", 0, false);

    public ReferenceType() {
        super(256, 0.75F, true);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<NamedKey, DisplayListRenderer> eldest) {
        return this.size() > MAX_ENTRIES;
    }
}
