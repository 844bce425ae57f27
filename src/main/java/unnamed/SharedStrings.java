package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class SharedStrings {
    public static String[] sharedStrings = new String[496];
    public static String[] stringTable = new String[955];
    public static String[] strings = new String[1009];
    /** The same table as LiteralStrings.literals: every entry read here fits its use at the same index. */
    public static String[] values = LiteralStrings.literals;

    static {
        for (int i = 0; i < sharedStrings.length; i++) {
            sharedStrings[i] = "SharedStrings.sharedStrings[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "SharedStrings.stringTable[" + i + "]";
        }
        // The chunk keys ChunkFileCache reads here are StringTable5.stringTable's, the keys the
        // old-format conversion (ChunkCodec) writes, and so is its mount key, the one Entity writes;
        // this field's other reads (the player list HUD) fit no first-commit table, so only these
        // slots are joined.
        for (int i = 917; i <= 927; i++) {
            stringTable[i] = StringTable5.stringTable[i];
        }
        stringTable[44] = StringTable5.stringTable[44];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "SharedStrings.strings[" + i + "]";
        }
    }
}
