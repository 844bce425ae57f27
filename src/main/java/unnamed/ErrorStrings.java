package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ErrorStrings {
    public static String[] keys = new String[771];
    public static String[] literals = new String[868];
    public static String[] messages = new String[866];
    public static String[] stringTable = new String[992];
    public static String[] strings = new String[981];

    static {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = "ErrorStrings.keys[" + i + "]";
        }
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "ErrorStrings.literals[" + i + "]";
        }
        for (int i = 0; i < messages.length; i++) {
            messages[i] = "ErrorStrings.messages[" + i + "]";
        }
        messages[119] = "'" + messages[119] + "'"; // read as a date pattern (MessageLog.timestampFormat, DateTimeFormatter)
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "ErrorStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "ErrorStrings.strings[" + i + "]";
        }
        strings[119] = "'" + strings[119] + "'"; // read as a date pattern (BasePacket.dateFormat, SimpleDateFormat)
        strings[624] = java.util.UUID.nameUUIDFromBytes(strings[624].getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString(); // read as a UUID (WanderingEntity.DEFAULT_ID)
    }
}
