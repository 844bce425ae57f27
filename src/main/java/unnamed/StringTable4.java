package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StringTable4 {
    public static String[] STRINGS = new String[216];
    public static String[] TABLE = new String[227];
    public static String[] keys = new String[354];
    public static String[] messages = new String[247];
    public static String[] stringTable = new String[980];
    public static String[] strings = new String[990];

    static {
        for (int i = 0; i < STRINGS.length; i++) {
            STRINGS[i] = "StringTable4.STRINGS[" + i + "]";
        }
        for (int i = 0; i < TABLE.length; i++) {
            TABLE[i] = "StringTable4.TABLE[" + i + "]";
        }
        for (int i = 0; i < keys.length; i++) {
            keys[i] = "StringTable4.keys[" + i + "]";
        }
        for (int i = 0; i < messages.length; i++) {
            messages[i] = "StringTable4.messages[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "StringTable4.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "StringTable4.strings[" + i + "]";
        }
    }
}
