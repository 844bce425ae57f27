package unnamed;

/**
 * The limiter behind StreamLimiter.ZERO: it counts nothing and never throws, so reads through it
 * have no size limit.
 */
public final class ZeroStreamLimiter extends StreamLimiter {

    public ZeroStreamLimiter(long limit) {
        super(limit);
    }

    @Override
    public void advance(long bits) {
    }
}
