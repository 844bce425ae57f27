package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StringTable6 {
    public static String[] stringTable = new String[812];
    public static String[] strings = new String[940];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "StringTable6.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "StringTable6.strings[" + i + "]";
        }
    }
}
