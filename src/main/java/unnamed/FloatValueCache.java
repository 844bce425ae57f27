/*
 * Keeps one CacheEntry per integer id in a static map and guards every access by synchronizing on
 * that map. The first lookup for an id builds the entry from value, maxValue and step. Later
 * lookups pass only value to compute, so new maxValue and step are ignored until clearCache drops
 * all entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FloatValueCache
{
    private static Map<Integer, CacheEntry> cache = new HashMap<>();

    public static void clearCache()
    {
        synchronized (cache)
        {
            cache.clear();
        }
    }

    public static float lookup(final int id, final float value, final float maxValue, final float step)
    {
        CacheEntry entry;
        final float out;
        synchronized (cache)
        {
            entry = cache.get(id);
            if (entry == null)
            {
                entry = new CacheEntry(value, maxValue, step);
                cache.put(id, entry);
            }
            out = entry.compute(value);
        }
        return out;
    }
}
