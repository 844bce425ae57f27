package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class Strings8 {
    public static String[] strings8 = new String[320];

    static {
        for (int i = 0; i < strings8.length; i++) {
            strings8[i] = "Strings8.strings8[" + i + "]";
        }
    }
}
