/*
 * Holds public position and size values (x, y, width, height) and passes parsing, string splitting
 * and warning logging on to the matching static methods of Config2.
 */
package unnamed;

public final class Config {

    public int width;
    private IntListDeserializer deserializer;
    private StackSink sink;
    public int height;
    private StateHolder3 holder;
    private Frustum2 frustum;
    public int x;
    private FontAtlas atlas;
    public int y;
    private BlockClusterGenerator generator;

    /**
     * The source argument is not stored, so every field keeps its default until it is set from
     * outside.
     */
    public Config(final FontAtlas source) {
    }

    public static int parseIntOr(final String text, final int defaultValue) {
        return Config2.parseIntOr(text, defaultValue);
    }

    public static String[] splitString(final String text, final String separators) {
        return Config2.splitString(text, separators);
    }

    public static void logWarning(final String text) {
        Config2.logWarning(text);
    }
}
