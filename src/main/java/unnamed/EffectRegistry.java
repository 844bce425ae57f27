/*
 * Adds crafting patterns to a RecipeRegistry: one sword per material, then a bow and a batch of
 * arrows.
 */
package unnamed;

public final class EffectRegistry {

    /**
     * Columns line up: row 0 holds each column's material and each later row the item crafted from
     * it, so every row must match row 0's length.
     */
    private Object[][] rows = new Object[][] {{Blocks.firstBlock,
            Blocks.secondBlock, SymbolRegistry.ironIngot,
            SymbolRegistry.diamond, SymbolRegistry.goldIngot},
            {SymbolRegistry.woodenSword,
                    SymbolRegistry.stoneSword, SymbolRegistry.ironSword,
                    SymbolRegistry.diamondSword, SymbolRegistry.goldenSword}};

    /**
     * Row j is the pattern for row j + 1 of rows, so at least rows.length - 1 rows are needed.
     */
    private String[][] labels = new String[][] {
            {LocalizedStrings.strings[439],
                    LocalizedStrings.strings[439],
                    LocalizedStrings.strings[762]}};

    public final void registerAll(final RecipeRegistry recipeRegistry) {
        for (int i = 0; i < this.rows[0].length; ++i) {
            Object mOb = this.rows[0][i];

            // With two rows this runs once per column, giving five sword recipes.
            for (int j = 0; j < this.rows.length - 1; ++j) {
                Actor gfOb = (Actor) this.rows[j + 1][i];

                recipeRegistry.addPattern(new ItemStack2(gfOb),
                        this.labels[j], '#', SymbolRegistry.stick,
                        'X', mOb);
            }
        }

        recipeRegistry.addPattern(new ItemStack2(SymbolRegistry.bow,
                1), CommonStrings.literals[404], CommonStrings.literals[405],
                CommonStrings.literals[404], 'X', SymbolRegistry.string, '#',
                SymbolRegistry.stick);

        // Each craft yields four arrows.
        recipeRegistry.addPattern(new ItemStack2(SymbolRegistry.arrow, 4),
                LocalizedStrings.strings[439],
                LocalizedStrings.strings[762], CommonStrings.literals[406], 'Y',
                SymbolRegistry.feather, 'X', SymbolRegistry.flint, '#', SymbolRegistry.stick);
    }
}
