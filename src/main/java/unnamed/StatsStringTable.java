package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StatsStringTable {
    public static String[] stringTable = new String[656];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "StatsStringTable.stringTable[" + i + "]";
        }
    }
}
