package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StringConstants3 {
    public static String[] STRINGS = new String[795];

    static {
        for (int i = 0; i < STRINGS.length; i++) {
            STRINGS[i] = "StringConstants3.STRINGS[" + i + "]";
        }
    }
}
