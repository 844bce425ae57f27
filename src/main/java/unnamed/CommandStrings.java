package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class CommandStrings {
    public static String[] VALUES = new String[988];
    public static String[] stringTable = new String[238];
    public static String[] strings = new String[859];

    static {
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = "CommandStrings.VALUES[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "CommandStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "CommandStrings.strings[" + i + "]";
        }
    }
}
