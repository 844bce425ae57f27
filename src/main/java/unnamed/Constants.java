package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class Constants {
    public static String[] strings = new String[797];
    public static String[] values = new String[627];

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "Constants.strings[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "Constants.values[" + i + "]";
        }
    }
}
