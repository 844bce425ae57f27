package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class CommonStrings {
    public static String[] STRINGS = new String[872];
    /** The same table as LiteralStrings.literals: every entry read here fits its use at the same index. */
    public static String[] entries = LiteralStrings.literals;
    /** The same table as LiteralStrings.literals: every entry read here fits its use at the same index. */
    public static String[] literals = LiteralStrings.literals;
    public static String[] stringTable = new String[923];
    /** The same table as LiteralStrings.literals: every entry read here fits its use at the same index. */
    public static String[] strings = LiteralStrings.literals;
    public static String[] strings2 = new String[409];
    public static String[] values = new String[999];

    static {
        for (int i = 0; i < STRINGS.length; i++) {
            STRINGS[i] = "CommonStrings.STRINGS[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "CommonStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings2.length; i++) {
            strings2[i] = "CommonStrings.strings2[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "CommonStrings.values[" + i + "]";
        }
    }
}
