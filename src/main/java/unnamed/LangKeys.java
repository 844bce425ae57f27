package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class LangKeys {
    /** The same table as StringConstants2.stringTable: every entry read here fits its use at the same index. */
    public static String[] STRINGS = StringConstants2.stringTable;
    public static String[] stringTable = new String[1024];
    public static String[] strings = new String[296];
    public static String[] values = new String[834];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "LangKeys.stringTable[" + i + "]";
        }
        stringTable[686] = java.util.UUID.nameUUIDFromBytes(stringTable[686].getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString(); // read as a UUID (UuidRegistry.uuids)
        stringTable[687] = java.util.UUID.nameUUIDFromBytes(stringTable[687].getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString(); // read as a UUID (UuidRegistry.uuids)
        stringTable[412] = stringTable[412] + " %s %s %d"; // read as a format of a pack's file name, kind and time (FileResourceEntry.toString, which its equality follows)
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "LangKeys.strings[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "LangKeys.values[" + i + "]";
        }
    }
}
