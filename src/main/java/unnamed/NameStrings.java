package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class NameStrings {
    public static String[] TABLE = new String[285];
    public static String[] stringTable = new String[164];
    public static String[] strings = new String[338];

    static {
        for (int i = 0; i < TABLE.length; i++) {
            TABLE[i] = "NameStrings.TABLE[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "NameStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "NameStrings.strings[" + i + "]";
        }
    }
}
