package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class TextConstants {
    public static String[] strings = new String[788];

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "TextConstants.strings[" + i + "]";
        }
    }
}
