package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class NodeStrings {
    public static String[] stringTable = new String[168];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "NodeStrings.stringTable[" + i + "]";
        }
    }
}
