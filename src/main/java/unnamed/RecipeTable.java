package unnamed;

public final class RecipeTable
{
    /**
     * Row k of these patterns is used for result row k+1 in entries, so the four rows here must
     * stay in step with entries rows 1 to 4.
     */
    private String[][] labels = new String[][]{{LocalizedStrings.stringTable[953], FallbackStrings.stringTable[814]}, {FallbackStrings.stringTable[814], LocalizedStrings.stringTable[953], LocalizedStrings.stringTable[953]}, {LocalizedStrings.stringTable[953], FallbackStrings.stringTable[814], FallbackStrings.stringTable[814]}, {FallbackStrings.stringTable[814], FallbackStrings.stringTable[814]}};
    /**
     * Row 0 holds the ingredients, one per column; rows 1 to 4 hold the results built from that
     * column's ingredient.
     */
    private Object[][] entries = new Object[][]{{ BiomeConstants.constant00, Blocks.registry, BiomeConstants.constant02, BiomeConstants.constant03, BiomeConstants.constant04}, {BiomeConstants.constant10, BiomeConstants.constant11, BiomeConstants.constant12, BiomeConstants.constant13, BiomeConstants.constant14}, {BiomeConstants.constant20, BiomeConstants.constant21, BiomeConstants.constant22, BiomeConstants.constant23, BiomeConstants.constant24}, {BiomeConstants.constant30, BiomeConstants.constant31, BiomeConstants.constant32, BiomeConstants.constant33, BiomeConstants.constant34}, {BiomeConstants.constant40, BiomeConstants.constant41, BiomeConstants.constant42, BiomeConstants.constant43, BiomeConstants.constant44}};
    private AccountSelector lookup;
    private PlayerEntryList fallback;

    public final void registerEntries(RecipeRegistry recipeRegistry)
    {
        // Each column gives one ingredient and four patterns, so 5 columns make 20 registrations.
        for (int i = 0; i < this.entries[0].length; ++i)
        {
            Object object = this.entries[0][i];

            for (int k = 0; k < this.entries.length - 1; ++k)
            {
                // Result rows must hold Item2 values, or this cast throws.
                Item2 block = (Item2)this.entries[k + 1][i];
                // 'X' in the pattern stands for this column's ingredient.
                recipeRegistry.addPattern(new ItemStack2(block), this.labels[k], new Object[] { Character.valueOf('X'), object});
            }
        }
    }
}
