package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ExtraStrings {
    public static String[] items = new String[1014];
    public static String[] strings = new String[999];

    static {
        for (int i = 0; i < items.length; i++) {
            items[i] = "ExtraStrings.items[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "ExtraStrings.strings[" + i + "]";
        }
    }
}
