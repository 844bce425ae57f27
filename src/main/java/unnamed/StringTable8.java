package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StringTable8 {
    public static String[] stringTable = new String[1016];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "StringTable8.stringTable[" + i + "]";
        }
    }
}
