package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class CommandStrings {
    public static String[] VALUES = new String[988];
    /** The same table as StringTable5.stringTable: every entry read here fits its use at the same index. */
    public static String[] stringTable = StringTable5.stringTable;
    public static String[] strings = new String[859];

    static {
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = "CommandStrings.VALUES[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "CommandStrings.strings[" + i + "]";
        }
    }
}
