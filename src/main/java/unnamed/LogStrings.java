package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class LogStrings {
    public static String[] messages = new String[800];
    public static String[] strings = new String[273];

    static {
        for (int i = 0; i < messages.length; i++) {
            messages[i] = "LogStrings.messages[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "LogStrings.strings[" + i + "]";
        }
    }
}
