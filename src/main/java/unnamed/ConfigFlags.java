package unnamed;

/**
 * The renderer's settings under the name some files use: every member is Config2's.
 */
public final class ConfigFlags extends Config2 {

    // The names of the packs in use, one a line (the overlay's pack module shows one of them).
    public static String getFlagsText() {
        StringBuilder text = new StringBuilder();
        for (ResourceLoader pack : Config2.getShaderPacks()) {
            if (text.length() > 0) {
                text.append(LocalizedStrings.strings[4]);
            }
            text.append(pack.getName());
        }
        return text.toString();
    }
}
