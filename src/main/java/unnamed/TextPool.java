package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class TextPool {
    public static String[] VALUES = new String[373];
    public static String[] entries = new String[332];
    public static String[] strings = new String[328];
    public static String[] texts = new String[546];
    public static String[] values = new String[881];

    static {
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = "TextPool.VALUES[" + i + "]";
        }
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "TextPool.entries[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "TextPool.strings[" + i + "]";
        }
        for (int i = 0; i < texts.length; i++) {
            texts[i] = "TextPool.texts[" + i + "]";
        }
        for (int i : new int[] {404, 545}) {
            texts[i] = String.format("%-40s", texts[i]); // read as a crafting row (RecipeRegistry): wider than the grid, so the recipe stays unused
        }
        texts[405] = "   "; // read as a crafting row under rows of width 3 (RecipeRegistry): its cells are not known, so it is an empty row
        for (int i = 0; i < values.length; i++) {
            values[i] = "TextPool.values[" + i + "]";
        }
    }
}
