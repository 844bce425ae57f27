package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class LocalizedStrings {
    public static String[] STRINGS = new String[992];
    public static String[] entries = new String[877];
    public static String[] instance = new String[124];
    public static String[] literals = new String[970];
    public static String[] messages = new String[579];
    public static String[] particleNames = new String[446];
    public static String[] strings = new String[1019];
    /** The same table as strings: both are read at the same indices for the same uses (key names, separators, messages). */
    public static String[] stringTable = strings;
    /** The same table as strings, read for the same uses: 29 the empty text (a field reset, a blank key), 440 the click sound, 763 a separator. */
    public static String[] table = strings;
    /** The same table as strings, read for the same uses: 29 the empty text, 573 the line break, 821 the done button, 831 the cursor and name separator (the book screen). */
    public static String[] texts = strings;
    public static String[] translate = new String[175];
    public static String[] values = new String[293];

    static {
        for (int i = 0; i < STRINGS.length; i++) {
            STRINGS[i] = "LocalizedStrings.STRINGS[" + i + "]";
        }
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "LocalizedStrings.entries[" + i + "]";
        }
        for (int i = 0; i < instance.length; i++) {
            instance[i] = "LocalizedStrings.instance[" + i + "]";
        }
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "LocalizedStrings.literals[" + i + "]";
        }
        for (int i = 0; i < messages.length; i++) {
            messages[i] = "LocalizedStrings.messages[" + i + "]";
        }
        for (int i = 0; i < particleNames.length; i++) {
            particleNames[i] = "LocalizedStrings.particleNames[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "LocalizedStrings.strings[" + i + "]";
        }
        for (int i : new int[] {439, 762}) {
            strings[i] = String.format("%-40s", strings[i]); // read as a crafting row (RecipeRegistry): wider than the grid, so the recipe stays unused
        }
        strings[29] = ""; // read as the empty part of a date pattern (DateStatusItem), the empty suffix that turns the LAN port into text (LanServer, ServerTracker)
        strings[992] = ConstantStringTable.stringTable[897].split("/")[0]; // read as the algorithm of the shared login key (CryptoUtils), the one the connection cipher's transformation names
        STRINGS[29] = ""; // read as the empty text: the suffix that turns a number into text (OverlayWidget), what the message field is reset to (ServerListPanel)
        strings[953] = "   "; // read as a crafting row under rows of width 3 (RecipeTable): its cells are not known, so it is an empty row
        strings[63] = "'" + strings[63] + "'"; // read as a date pattern (ProfileDumpCommand file name, ScreenshotCapture.dateFormat, SimpleDateFormat)
        for (int i = 0; i < translate.length; i++) {
            translate[i] = "LocalizedStrings.translate[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "LocalizedStrings.values[" + i + "]";
        }
    }

    public static String translate(String key) {
        return LanguageLoader.translate(key);
    }

    /** The translated text for the key, under the name the screens use. */
    public static String format(String key) {
        return translate(key);
    }
}
