package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class LabelPool {
    public static String[] values = new String[659];

    static {
        for (int i = 0; i < values.length; i++) {
            values[i] = "LabelPool.values[" + i + "]";
        }
    }
}
