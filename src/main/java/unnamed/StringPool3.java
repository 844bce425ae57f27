package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StringPool3 {
    public static String[] values = new String[210];

    static {
        for (int i = 0; i < values.length; i++) {
            values[i] = "StringPool3.values[" + i + "]";
        }
    }
}
