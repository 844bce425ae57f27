package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class Strings5 {
    public static String[] strings = new String[751];

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "Strings5.strings[" + i + "]";
        }
    }
}
