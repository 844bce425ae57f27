package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class SharedStrings {
    public static String[] sharedStrings = new String[496];
    public static String[] stringTable = new String[955];
    public static String[] strings = new String[1009];
    public static String[] values = new String[941];

    static {
        for (int i = 0; i < sharedStrings.length; i++) {
            sharedStrings[i] = "SharedStrings.sharedStrings[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "SharedStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "SharedStrings.strings[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "SharedStrings.values[" + i + "]";
        }
    }
}
