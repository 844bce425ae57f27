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
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "ErrorStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "ErrorStrings.strings[" + i + "]";
        }
    }
}
