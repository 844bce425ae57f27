package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ValueStrings {
    public static String[] strings = new String[1017];

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "ValueStrings.strings[" + i + "]";
        }
        strings[428] = LiteralStrings.literals[428]; // read as the system property OsDetector reads from LiteralStrings at the same index (ClientSettings.osName)
    }
}
