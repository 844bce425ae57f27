/*
 * Registers a grid of crafting patterns that pair each material with the four items made from it.
 * The first entries row lists materials, each later row lists one kind of result across the same
 * columns, and each kind has its own label pattern.
 */
package unnamed;

public final class RecipeTable
{
    /**
     * Four patterns, one per result row, with 2, 3, 3 and 2 rows; labels[k] serves entries[k + 1].
     */
    private String[][] labels = new String[][]{{LocalizedStrings.stringTable[953], FallbackStrings.stringTable[814]}, {FallbackStrings.stringTable[814], LocalizedStrings.stringTable[953], LocalizedStrings.stringTable[953]}, {LocalizedStrings.stringTable[953], FallbackStrings.stringTable[814], FallbackStrings.stringTable[814]}, {FallbackStrings.stringTable[814], FallbackStrings.stringTable[814]}};
    /**
     * Columns must line up: index i in every row belongs to the material at entries[0][i].
     */
    private Object[][] entries = new Object[][]{{ SymbolRegistry.leather, Blocks.registry, SymbolRegistry.ironIngot, SymbolRegistry.diamond, SymbolRegistry.goldIngot}, {SymbolRegistry.leatherHelmet, SymbolRegistry.chainmailHelmet, SymbolRegistry.ironHelmet, SymbolRegistry.diamondHelmet, SymbolRegistry.goldenHelmet}, {SymbolRegistry.leatherChestplate, SymbolRegistry.chainmailChestplate, SymbolRegistry.ironChestplate, SymbolRegistry.diamondChestplate, SymbolRegistry.goldenChestplate}, {SymbolRegistry.leatherLeggings, SymbolRegistry.chainmailLeggings, SymbolRegistry.ironLeggings, SymbolRegistry.diamondLeggings, SymbolRegistry.goldenLeggings}, {SymbolRegistry.leatherBoots, SymbolRegistry.chainmailBoots, SymbolRegistry.ironBoots, SymbolRegistry.diamondBoots, SymbolRegistry.goldenBoots}};
    private AccountSelector lookup;
    private PlayerEntryList fallback;

    public final void registerEntries(RecipeRegistry recipeRegistry)
    {
        // Outer loop walks the five material columns; with four result rows this adds 20 patterns.
        for (int i = 0; i < this.entries[0].length; ++i)
        {
            Object object = this.entries[0][i];

            // k runs 0..3; for example i = 2, k = 1 pairs the material entries[0][2] with the
            // result entries[2][2] under pattern labels[1].
            for (int k = 0; k < this.entries.length - 1; ++k)
            {
                // Result rows must hold Actor values, or this cast throws.
                Actor block = (Actor)this.entries[k + 1][i];
                // The pattern's 'X' key is bound to the current column's material.
                recipeRegistry.addPattern(new ItemStack2(block), this.labels[k], new Object[] { Character.valueOf('X'), object});
            }
        }
    }
}
