package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ConstantStrings {
    public static String[] stringTable = new String[792];
    public static String[] strings = new String[1020];
    /** The same table as StringTable5.stringTable: every entry read here fits its use at the same index. */
    public static String[] values = StringTable5.stringTable;

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "ConstantStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "ConstantStrings.strings[" + i + "]";
        }
        strings[292] = java.util.UUID.nameUUIDFromBytes(strings[292].getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString(); // read as a UUID (Actor.sessionId)
        strings[326] = java.util.UUID.nameUUIDFromBytes(strings[326].getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString(); // read as a UUID (Zombie.babySpeedId)
    }
}
