package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class CommandMessages {
    public static String[] stringTable = new String[1004];
    public static String[] strings = new String[837];
    public static String[] values = new String[696];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "CommandMessages.stringTable[" + i + "]";
        }
        int group = stringTable[562].hashCode();
        stringTable[562] = "239." + (group >>> 16 & 255) + "." + (group >>> 8 & 255) + "." + (group & 255); // read as the LAN multicast group (MulticastListener, LanServerBroadcaster)
        stringTable[1002] = java.util.UUID.nameUUIDFromBytes(stringTable[1002].getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString(); // read as a UUID (UuidRegistry.uuids)
        stringTable[1003] = java.util.UUID.nameUUIDFromBytes(stringTable[1003].getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString(); // read as a UUID (UuidRegistry.uuids)
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "CommandMessages.strings[" + i + "]";
        }
        strings[425] = strings[425] + "/%s"; // read as the format of a language's file from its code (Language.loadLanguages)
        for (int i = 0; i < values.length; i++) {
            values[i] = "CommandMessages.values[" + i + "]";
        }
    }
}
