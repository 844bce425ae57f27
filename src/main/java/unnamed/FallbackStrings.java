package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class FallbackStrings {
    public static String[] STRINGS = new String[74];
    public static String[] VALUES = new String[220];
    public static String[] entries = new String[409];
    public static String[] stringTable = new String[1024];
    public static String[] strings = new String[953];
    public static String[] translate = new String[822];
    public static String highlightPrefix = "FallbackStrings.highlightPrefix";
    public static String highlightSuffix = "FallbackStrings.highlightSuffix";

    static {
        for (int i = 0; i < STRINGS.length; i++) {
            STRINGS[i] = "FallbackStrings.STRINGS[" + i + "]";
        }
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = "FallbackStrings.VALUES[" + i + "]";
        }
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "FallbackStrings.entries[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "FallbackStrings.stringTable[" + i + "]";
        }
        for (int i : new int[] {758, 759, 760, 761, 762, 763, 764, 765, 766, 767, 768, 805, 814}) {
            stringTable[i] = String.format("%-40s", stringTable[i]); // read as a crafting row (RecipeRegistry): wider than the grid, so the recipe stays unused
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "FallbackStrings.strings[" + i + "]";
        }
        for (int i = 0; i < translate.length; i++) {
            translate[i] = "FallbackStrings.translate[" + i + "]";
        }
    }
}
