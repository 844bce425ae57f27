/*
 * Adds up bytes consumed against a fixed limit and throws once the total goes past it.
 */
package unnamed;

public class StreamLimiter {

    private ChestRenderer stream;
    private ScoredWidget handler;
    private long consumed;
    private long limit;

    public StreamLimiter(long limit) {
        this.limit = limit;
    }

    public static StreamLimiter ZERO = new ZeroStreamLimiter(0L);

    /**
     * Bits become bytes by integer division, so 12 bits count as 1. Reaching the limit exactly
     * passes, and consumed keeps the amount that failed.
     */
    public void advance(long bits) {
        long bytes = (bits / 8);
        this.consumed += bytes;

        if (this.consumed > this.limit) {
            throw new RuntimeException(ElementStrings.entries[592] + this.consumed + ElementStrings.entries[593] + this.limit);
        }
    }

}
