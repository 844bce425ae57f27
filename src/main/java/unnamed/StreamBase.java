package unnamed;

/**
 * Base of StreamState, which adds only private fields; none of its members is used, so it has
 * none.
 */
public abstract class StreamBase {
}
