package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class CommonStrings {
    public static String[] STRINGS = new String[872];
    public static String[] entries = new String[560];
    public static String[] literals = new String[1024];
    public static String[] stringTable = new String[923];
    public static String[] strings = new String[997];
    public static String[] strings2 = new String[409];
    public static String[] values = new String[999];

    static {
        for (int i = 0; i < STRINGS.length; i++) {
            STRINGS[i] = "CommonStrings.STRINGS[" + i + "]";
        }
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "CommonStrings.entries[" + i + "]";
        }
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "CommonStrings.literals[" + i + "]";
        }
        for (int i : new int[] {404, 405, 406}) {
            literals[i] = String.format("%-40s", literals[i]); // read as a crafting row (RecipeRegistry): wider than the grid, so the recipe stays unused
        }
        literals[629] = "'" + literals[629] + "'"; // read as a date pattern (ExpiringNotice, SimpleDateFormat)
        for (int i : new int[] {917, 918, 919, 920, 921}) {
            literals[i] = "'" + literals[i] + "'"; // read as date-pattern parts (DateStatusItem.getText, SimpleDateFormat)
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "CommonStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "CommonStrings.strings[" + i + "]";
        }
        for (int i = 0; i < strings2.length; i++) {
            strings2[i] = "CommonStrings.strings2[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "CommonStrings.values[" + i + "]";
        }
    }
}
