package unnamed;

/**
 * Holds no instance state. Its table is read whole (CountingWriter) and never by index, so it has
 * no slots; each slot would hold its own name.
 */
public final class WriterStrings {
    public static String[] strings = new String[0];

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "WriterStrings.strings[" + i + "]";
        }
    }
}
