package unnamed;

/**
 * Base of CacheEntry, which adds only private fields; none of its members is used, so it has none.
 */
public abstract class BaseEntry {
}
