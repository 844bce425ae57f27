package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StringPool {
    public static String[] VALUES = new String[907];
    public static String[] entries = new String[780];
    public static String[] literals = new String[562];
    public static String[] stringTable = new String[680];
    public static String[] strings = new String[994];
    public static String[] values = new String[997];

    static {
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = "StringPool.VALUES[" + i + "]";
        }
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "StringPool.entries[" + i + "]";
        }
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "StringPool.literals[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "StringPool.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "StringPool.strings[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "StringPool.values[" + i + "]";
        }
    }
}
