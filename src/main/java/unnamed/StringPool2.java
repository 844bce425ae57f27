package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StringPool2 {
    public static String[] values = new String[775];

    static {
        for (int i = 0; i < values.length; i++) {
            values[i] = "StringPool2.values[" + i + "]";
        }
    }
}
