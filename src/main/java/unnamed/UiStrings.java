package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class UiStrings {
    public static String[] stringTable = new String[445];
    public static String[] strings = new String[901];
    public static String[] values = new String[524];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "UiStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "UiStrings.strings[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "UiStrings.values[" + i + "]";
        }
    }
}
