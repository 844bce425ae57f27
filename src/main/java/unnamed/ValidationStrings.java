package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ValidationStrings {
    public static String[] stringTable = new String[866];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "ValidationStrings.stringTable[" + i + "]";
        }
    }
}
