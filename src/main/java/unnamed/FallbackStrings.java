package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class FallbackStrings {
    public static String[] STRINGS = new String[74];
    public static String[] VALUES = new String[220];
    public static String[] entries = new String[409];
    /** The same table as ConstantStringTable.stringTable: every entry read here fits its use at the same index. */
    public static String[] stringTable = ConstantStringTable.stringTable;
    /** The same table as ConstantStringTable.stringTable: every entry read here fits its use at the same index. */
    public static String[] strings = ConstantStringTable.stringTable;
    public static String[] translate = new String[822];
    public static String highlightPrefix = "FallbackStrings.highlightPrefix";
    public static String highlightSuffix = "FallbackStrings.highlightSuffix";

    static {
        for (int i = 0; i < STRINGS.length; i++) {
            STRINGS[i] = "FallbackStrings.STRINGS[" + i + "]";
        }
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = "FallbackStrings.VALUES[" + i + "]";
        }
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "FallbackStrings.entries[" + i + "]";
        }
        for (int i = 0; i < translate.length; i++) {
            translate[i] = "FallbackStrings.translate[" + i + "]";
        }
    }
}
