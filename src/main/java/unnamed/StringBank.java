package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StringBank {
    public static String[] entries = new String[309];
    public static String[] values = new String[253];

    static {
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "StringBank.entries[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "StringBank.values[" + i + "]";
        }
    }
}
