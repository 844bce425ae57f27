package unnamed;

public final class EffectRegistry {

    /**
     * Row 0 holds the 'X' inputs and each later row holds the outputs; items in one column belong
     * together. Later rows must hold Actors and be as long as row 0.
     */
    private Object[][] rows = new Object[][] {{Blocks.firstBlock,
            Blocks.secondBlock, BiomeConstants.thirdItem,
            BiomeConstants.fourthItem, BiomeConstants.fifthItem},
            {BiomeConstants.sixthItem,
                    BiomeConstants.seventhItem, BiomeConstants.eighthItem,
                    BiomeConstants.ninthItem, BiomeConstants.tenthItem}};

    private String[][] labels = new String[][] {
            {LocalizedStrings.strings[439],
                    LocalizedStrings.strings[439],
                    LocalizedStrings.strings[762]}};

    public final void registerAll(final RecipeRegistry recipeRegistry) {
        for (int i = 0; i < this.rows[0].length; ++i) {
            Object mOb = this.rows[0][i];

            // Labels needs one pattern per output row.
            for (int j = 0; j < this.rows.length - 1; ++j) {
                Actor gfOb = (Actor) this.rows[j + 1][i];

                recipeRegistry.addPattern(new ItemStack2(gfOb),
                        this.labels[j], '#', BiomeConstants.itemM,
                        'X', mOb);
            }
        }

        recipeRegistry.addPattern(new ItemStack2(BiomeConstants.itemK,
                1), CommonStrings.literals[404], CommonStrings.literals[405],
                CommonStrings.literals[404], 'X', BiomeConstants.itemL, '#',
                BiomeConstants.itemM);

        // Yields four items per craft.
        recipeRegistry.addPattern(new ItemStack2(BiomeConstants.itemN, 4),
                LocalizedStrings.strings[439],
                LocalizedStrings.strings[762], CommonStrings.literals[406], 'Y',
                BiomeConstants.itemO, 'X', BiomeConstants.itemP, '#', BiomeConstants.itemM);
    }
}
