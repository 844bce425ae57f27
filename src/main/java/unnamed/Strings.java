package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class Strings {
    public static String[] stringTable = new String[699];
    /** The same table as StringTable.strings: every entry read here fits its use at the same index. */
    public static String[] strings = StringTable.strings;
    public static String[] values = new String[367];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "Strings.stringTable[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "Strings.values[" + i + "]";
        }
    }
}
