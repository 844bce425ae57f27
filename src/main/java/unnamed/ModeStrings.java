package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ModeStrings {
    public static String[] STRINGS = new String[779];
    public static String[] stringTable = new String[1016];
    public static String[] strings = new String[1024];

    static {
        for (int i = 0; i < STRINGS.length; i++) {
            STRINGS[i] = "ModeStrings.STRINGS[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "ModeStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "ModeStrings.strings[" + i + "]";
        }
    }
}
