package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StringBank {
    public static String[] entries = new String[309];
    public static String[] values = new String[253];

    static {
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "StringBank.entries[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "StringBank.values[" + i + "]";
        }
        for (int i : new int[] {102, 252}) {
            values[i] = String.format("%-40s", values[i]); // read as a crafting row (RecipeRegistry): wider than the grid, so the recipe stays unused
        }
    }
}
