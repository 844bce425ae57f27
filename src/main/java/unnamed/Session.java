package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class Session {
    public static String[] stringTable = new String[862];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "Session.stringTable[" + i + "]";
        }
    }
}
