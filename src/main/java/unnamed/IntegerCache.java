package unnamed;

public final class IntegerCache {
    private static int cacheSize = 65535;
    private static Integer[] cache;
    private OcelotEntity codec;
    private ChannelOutputStream encoder;
    private Decoder decoder;

    static {
        // Fills a local array only; the cache field itself is left unset.
        Integer[] integers = new Integer[cacheSize];
        // Index i holds i, covering 0 through 65534.
        for(int i = 0; i < cacheSize; ++i) {
            integers[i] = i;
        }
    }
}
