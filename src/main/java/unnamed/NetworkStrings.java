package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class NetworkStrings {
    public static String[] values = new String[281];

    static {
        for (int i = 0; i < values.length; i++) {
            values[i] = "NetworkStrings.values[" + i + "]";
        }
    }
}
