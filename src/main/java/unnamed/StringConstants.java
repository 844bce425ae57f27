package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StringConstants {
    public static String[] STRINGS = new String[824];
    public static String[] literals = new String[620];
    public static String[] stringTable = new String[1024];
    public static String[] strings = new String[514];

    static {
        for (int i = 0; i < STRINGS.length; i++) {
            STRINGS[i] = "StringConstants.STRINGS[" + i + "]";
        }
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "StringConstants.literals[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "StringConstants.stringTable[" + i + "]";
        }
        stringTable[1002] = java.util.UUID.nameUUIDFromBytes(stringTable[1002].getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString(); // read as a UUID (UuidAllowList.knownUuids)
        stringTable[1003] = java.util.UUID.nameUUIDFromBytes(stringTable[1003].getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString(); // read as a UUID (UuidAllowList.knownUuids)
        stringTable[434] = "(?x).*#" + stringTable[434]; // read as the pattern a friend's name must match (FilterableEntryList): its characters are not known, so any name passes (the length check stays), the slot's name kept as the pattern's comment
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "StringConstants.strings[" + i + "]";
        }
    }
}
