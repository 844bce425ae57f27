package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class TextTable {
    public static String[] stringTable = new String[420];
    public static String[] strings = new String[958];
    public static String[] values = new String[766];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "TextTable.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "TextTable.strings[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "TextTable.values[" + i + "]";
        }
    }
}
