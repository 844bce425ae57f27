package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class Strings2 {
    public static String[] strings = new String[898];

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "Strings2.strings[" + i + "]";
        }
    }
}
