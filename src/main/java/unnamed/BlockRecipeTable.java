package unnamed;

/**
 * The tool recipes: pickaxes, shovels, axes and hoes of every tool material, each made of its
 * material ('X') on sticks ('#').
 */
public final class BlockRecipeTable
{
    /**
     * Row k of these patterns is used for result row k+1 in entries.
     */
    private String[][] patterns = new String[][]{{"XXX", " # ", " # "}, {"X", "#", "#"}, {"XX", "X#", " #"}, {"XX", " #", " #"}};
    /**
     * Row 0 holds the materials, one per column; rows 1 to 4 hold the tools made from that
     * column's material.
     */
    private Object[][] entries = new Object[][]{{Blocks.planks, Blocks.cobblestone, SymbolRegistry.ironIngot, SymbolRegistry.diamond, SymbolRegistry.goldIngot}, {SymbolRegistry.woodenPickaxe, SymbolRegistry.stonePickaxe, SymbolRegistry.ironPickaxe, SymbolRegistry.diamondPickaxe, SymbolRegistry.goldenPickaxe}, {SymbolRegistry.woodenShovel, SymbolRegistry.stoneShovel, SymbolRegistry.ironShovel, SymbolRegistry.diamondShovel, SymbolRegistry.goldenShovel}, {SymbolRegistry.woodenAxe, SymbolRegistry.stoneAxe, SymbolRegistry.ironAxe, SymbolRegistry.diamondAxe, SymbolRegistry.goldenAxe}, {SymbolRegistry.woodenHoe, SymbolRegistry.stoneHoe, SymbolRegistry.ironHoe, SymbolRegistry.diamondHoe, SymbolRegistry.goldenHoe}};

    public final void registerEntries(RecipeRegistry recipeRegistry)
    {
        for (int i = 0; i < this.entries[0].length; ++i)
        {
            Object material = this.entries[0][i];

            for (int k = 0; k < this.entries.length - 1; ++k)
            {
                Actor tool = (Actor)this.entries[k + 1][i];
                recipeRegistry.addPattern(new ItemStack2(tool), this.patterns[k], new Object[] { Character.valueOf('#'), SymbolRegistry.stick, Character.valueOf('X'), material});
            }
        }
    }
}
