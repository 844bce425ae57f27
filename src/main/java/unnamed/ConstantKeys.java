package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ConstantKeys {
    public static String[] VALUES = new String[105];
    public static String[] instance = new String[868];
    /** The same table as StringTable5.stringTable: every entry read here fits its use at the same index. */
    public static String[] keys = StringTable5.stringTable;
    /** The same table as StringTable5.stringTable: every entry read here fits its use at the same index. */
    public static String[] stringTable = StringTable5.stringTable;
    public static String[] strings = new String[819];
    /** The same table as StringTable5.stringTable: its one read (a spawner's mount key) fits that index. */
    public static String[] stringtable = StringTable5.stringTable;

    static {
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = "ConstantKeys.VALUES[" + i + "]";
        }
        for (int i = 0; i < instance.length; i++) {
            instance[i] = "ConstantKeys.instance[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "ConstantKeys.strings[" + i + "]";
        }
    }
}
