package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class MessagePool {
    public static String[] VALUES = new String[303];
    public static String[] values = new String[299];

    static {
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = "MessagePool.VALUES[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "MessagePool.values[" + i + "]";
        }
    }
}
