package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ScreenStrings {
    public static String[] strings = new String[694];
    public static String[] values = new String[894];

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "ScreenStrings.strings[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "ScreenStrings.values[" + i + "]";
        }
    }
}
