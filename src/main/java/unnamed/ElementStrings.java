package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ElementStrings {
    public static String[] STRINGS = new String[857];
    public static String[] entries = new String[892];
    public static String[] literals = new String[189];
    public static String[] stringTable = new String[981];
    public static String[] strings = new String[1024];
    public static String[] value = new String[228];

    static {
        for (int i = 0; i < STRINGS.length; i++) {
            STRINGS[i] = "ElementStrings.STRINGS[" + i + "]";
        }
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "ElementStrings.entries[" + i + "]";
        }
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "ElementStrings.literals[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "ElementStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "ElementStrings.strings[" + i + "]";
        }
        for (int i = 0; i < value.length; i++) {
            value[i] = "ElementStrings.value[" + i + "]";
        }
    }
}
