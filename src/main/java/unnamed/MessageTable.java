package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class MessageTable {
    public static String[] entries = new String[686];
    public static String[] literals = new String[512];
    public static String[] messages = new String[961];
    public static String[] stringTable = new String[963];
    public static String[] strings = new String[994];
    public static String[] values = new String[513];

    static {
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "MessageTable.entries[" + i + "]";
        }
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "MessageTable.literals[" + i + "]";
        }
        for (int i = 0; i < messages.length; i++) {
            messages[i] = "MessageTable.messages[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "MessageTable.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "MessageTable.strings[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "MessageTable.values[" + i + "]";
        }
    }
}
