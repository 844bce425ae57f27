package unnamed;

/**
 * The macros the shader loader defines in a shader source. Names with the prefix are the loader's
 * own, never options of the pack. The client defines no fixed macro lines and knows no optional
 * macro names, so the marker text is empty and no token is collected.
 */
public final class IncludeTokens {
    private static final String PREFIX = "MC_";
    private static final String[] NAMES = new String[0];

    /** The prefix of every macro name the loader defines. */
    public static String getIncludeToken() {
        return PREFIX;
    }

    /** The fixed macro lines put after the version line, each ending in a line break. */
    public static String newMarker() {
        return "";
    }

    /** The optional macro names; each one a source line uses gets a define line. */
    public static String[] separator() {
        return NAMES;
    }
}
