package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class MiscStrings {
    public static String[] stringTable = new String[691];
    public static String[] strings = new String[960];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "MiscStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "MiscStrings.strings[" + i + "]";
        }
        strings[959] = LocalizedStrings.strings[959]; // the key Entity saves its registry name under, which EntityRegistry reads it back by
    }
}
