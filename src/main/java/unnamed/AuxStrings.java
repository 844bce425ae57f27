package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class AuxStrings {
    public static String[] stringTable = new String[33];
    public static String[] strings = new String[317];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "AuxStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "AuxStrings.strings[" + i + "]";
        }
    }
}
