package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ListStrings {
    public static String[] values = new String[941];

    static {
        for (int i = 0; i < values.length; i++) {
            values[i] = "ListStrings.values[" + i + "]";
        }
    }
}
