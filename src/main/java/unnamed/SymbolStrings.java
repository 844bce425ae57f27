package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class SymbolStrings {
    public static String[] VALUES = new String[262];

    static {
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = "SymbolStrings.VALUES[" + i + "]";
        }
    }
}
