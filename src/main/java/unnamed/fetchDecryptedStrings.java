package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class fetchDecryptedStrings {
    public static String[] strings = new String[74];

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "fetchDecryptedStrings.strings[" + i + "]";
        }
    }
}
