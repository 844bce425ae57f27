package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ItemStrings {
    public static String[] VALUES = new String[750];
    public static String[] strings = new String[839];

    static {
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = "ItemStrings.VALUES[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "ItemStrings.strings[" + i + "]";
        }
    }
}
