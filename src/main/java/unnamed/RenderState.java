package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class RenderState {
    public static String[] strings = new String[1016];

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "RenderState.strings[" + i + "]";
        }
        strings[111] = "'" + strings[111] + "'"; // read as a date pattern (FeedFetcher.timeFormat, DateTimeFormatter)
    }
}
