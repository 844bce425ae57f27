package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class AttributeStrings {
    public static String[] STRINGS = new String[372];
    public static String[] stringTable = new String[328];
    /** The same table as StringTable.strings: every entry read here fits its use at the same index. */
    public static String[] strings = StringTable.strings;
    public static String[] values = new String[344];

    static {
        for (int i = 0; i < STRINGS.length; i++) {
            STRINGS[i] = "AttributeStrings.STRINGS[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "AttributeStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "AttributeStrings.values[" + i + "]";
        }
    }
}
