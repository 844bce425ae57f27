package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ShapeStrings {
    public static String[] strings = new String[806];

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "ShapeStrings.strings[" + i + "]";
        }
        for (int i : new int[] {805}) {
            strings[i] = String.format("%-40s", strings[i]); // read as a crafting row (RecipeRegistry): wider than the grid, so the recipe stays unused
        }
    }
}
