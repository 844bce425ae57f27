package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class SymbolPool {
    public static String[] values = new String[832];

    static {
        for (int i = 0; i < values.length; i++) {
            values[i] = "SymbolPool.values[" + i + "]";
        }
    }
}
