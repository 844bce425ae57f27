package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class FallbackStrings {
    /** The same table as ConstantStringTable.stringTable: every entry read here fits its use at the same index. */
    public static String[] STRINGS = ConstantStringTable.stringTable;
    /** The same table as LiteralStrings.literals: every entry read here fits its use at the same index. */
    public static String[] VALUES = LiteralStrings.literals;
    public static String[] entries = new String[409];
    /** The same table as ConstantStringTable.stringTable: every entry read here fits its use at the same index. */
    public static String[] stringTable = ConstantStringTable.stringTable;
    /** The same table as ConstantStringTable.stringTable: every entry read here fits its use at the same index. */
    public static String[] strings = ConstantStringTable.stringTable;
    public static String[] translate = new String[822];
    public static String highlightPrefix = "FallbackStrings.highlightPrefix";
    public static String highlightSuffix = "FallbackStrings.highlightSuffix";

    static {
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "FallbackStrings.entries[" + i + "]";
        }
        for (int i = 0; i < translate.length; i++) {
            translate[i] = "FallbackStrings.translate[" + i + "]";
        }
    }
}
