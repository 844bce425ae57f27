package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ResourceStrings {
    public static String[] stringTable = new String[862];
    public static String[] strings = new String[706];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "ResourceStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "ResourceStrings.strings[" + i + "]";
        }
    }
}
