package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StringTable2 {
    public static String[] STRINGS = new String[635];
    public static String[] TABLE = new String[941];
    public static String[] entries = new String[731];
    /** The same table as LocalizedStrings.strings, read for the same uses: 29 the empty text, 118 the decimal point, 123 the word separator, 291 the list separator (the argument parser). */
    public static String[] labels = LocalizedStrings.strings;
    public static String[] literals = new String[830];
    public static String[] path = new String[30];
    public static String[] stringTable = new String[1009];
    /** The same table as LocalizedStrings.strings: both are read at the same indices for the same uses (NBT keys, resource paths, the level name, separators). */
    public static String[] strings = LocalizedStrings.strings;
    /** The same table as LocalizedStrings.strings: both are read at the same indices for the same uses (save file names, separators). */
    public static String[] table = LocalizedStrings.strings;
    /** The same table as LocalizedStrings.strings, read for the same uses: 29 the empty text, 123 the word separator, 490 the splash potion's overlay icon (PotionItem, ShieldRenderer). */
    public static String[] texts = LocalizedStrings.strings;
    public static String[] translate = new String[307];
    public static String[] values = new String[822];
    public static String[] messages = new String[125];

    static {
        for (int i = 0; i < STRINGS.length; i++) {
            STRINGS[i] = "StringTable2.STRINGS[" + i + "]";
        }
        for (int i = 0; i < TABLE.length; i++) {
            TABLE[i] = "StringTable2.TABLE[" + i + "]";
        }
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "StringTable2.entries[" + i + "]";
        }
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "StringTable2.literals[" + i + "]";
        }
        for (int i = 0; i < path.length; i++) {
            path[i] = "StringTable2.path[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "StringTable2.stringTable[" + i + "]";
        }
        for (int i : new int[] {762}) {
            stringTable[i] = String.format("%-40s", stringTable[i]); // read as a crafting row (RecipeRegistry): wider than the grid, so the recipe stays unused
        }
        stringTable[29] = ""; // read as the empty server id of a login (LoginEncryptionHandler), sent as a string of at most 20 characters
        stringTable[992] = ConstantStringTable.stringTable[897].split("/")[0]; // read as the algorithm of the shared login key (LoginEncryptionHandler)
        for (int i = 0; i < translate.length; i++) {
            translate[i] = "StringTable2.translate[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "StringTable2.values[" + i + "]";
        }
        values[29] = ""; // read as the empty suffix that turns a number into text and back (ValueSlider)
        for (int i = 0; i < messages.length; i++) {
            messages[i] = "StringTable2.messages[" + i + "]";
        }
    }
}
