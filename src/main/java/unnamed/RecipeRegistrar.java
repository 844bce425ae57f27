/*
 * Adds a fixed set of crafting entries to a given RecipeRegistry. A first 16-pass loop over color
 * indices adds dyeing, glass, pane and paper recipes. A run of dye-mixing and plant-to-dye entries
 * follows, then a second 16-pass loop adds yarn. The method is static and reads no instance field,
 * so it needs no RecipeRegistrar instance; the registry is the only thing it changes.
 */
package unnamed;

public final class RecipeRegistrar {

    private WriterState ingredientTable;
    private MenuHandler recipeBook;
    private ConfigRuleSet itemTagSet;
    private ChannelOutputStream outputStream;

    /**
     * Each addEntry call passes the output stack first and then its ingredients. Each addPattern
     * call passes the output, then one or more row strings from FallbackStrings.stringTable, then
     * pairs of a Character key and the ItemStack2 it stands for.
     */
    public static void registerRecipes(final RecipeRegistry registry) {
        // These four locals are dye metadata values reused below, some with arithmetic offsets, so
        // changing one shifts several entries.
        final int rubrum = 1;
        final int viradis = 2;
        final int caeruleum = 4;
        final int flavum = 11;
        // color runs from 0 to 15, the full span of dye metadata used in this method.
        for (int color = 0; color < 16; color++) {
            // The output takes ColoredBlock.getInvertedColorIndex(color) while the dye ingredient
            // takes color itself, so block and dye numbers can differ; the base ingredient is
            // always colored block meta 0.
            registry.addEntry(new ItemStack2(Blocks.coloredBlock, 1, ColoredBlock.getInvertedColorIndex(color)),
                    new ItemStack2(SymbolRegistry.dye, 1, color),
                    new ItemStack2(Actor.wrap(Blocks.coloredBlock), 1, 0));

            // Gives 8 items per dye. Both glass and pane (next call) take the inverted index,
            // unlike the paper recipe below.
            registry.addPattern(new ItemStack2(Blocks.glass, 8, ColoredBlock.getInvertedColorIndex(color)),
                    FallbackStrings.stringTable[758], FallbackStrings.stringTable[805], FallbackStrings.stringTable[758], Character.valueOf('#'),
                    new ItemStack2(Blocks.baseIngredient), Character.valueOf('X'), new ItemStack2(SymbolRegistry.dye, 1, color));

            registry.addPattern(new ItemStack2(Blocks.glassPane, 8, ColoredBlock.getInvertedColorIndex(color)),
                    FallbackStrings.stringTable[758], FallbackStrings.stringTable[805], FallbackStrings.stringTable[758], Character.valueOf('#'),
                    new ItemStack2(Blocks.hardenedClay), Character.valueOf('X'), new ItemStack2(SymbolRegistry.dye, 1, color));

            // Reads the pane with plain color as its metadata, so for a given color it uses the
            // pane made for another dye whenever the inverted index differs from color.
            registry.addPattern(new ItemStack2(Blocks.paperItem, 16, color),
                    FallbackStrings.stringTable[758], FallbackStrings.stringTable[758], Character.valueOf('#'), new ItemStack2(Blocks.glassPane, 1, color));
        }

        // Single-ingredient entries that turn one item into dye. rawIngredient meta 0 here and
        // meta caeruleum (4, further down) both give dye rubrum.
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 1, flavum), new ItemStack2(Blocks.wool, 1, 0));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 1, rubrum), new ItemStack2(Blocks.rawIngredient, 1, 0));
        // bone is passed as it is rather than wrapped in an ItemStack2, and it gives 3 of dye 15.
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 3, 15), SymbolRegistry.bone);
        // In every mixing entry from here through the four-dye one, the output count equals the
        // number of dye ingredients; for example, dye rubrum plus dye 15 gives 2 of dye 9.
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 2, 9), new ItemStack2(SymbolRegistry.dye, 1, rubrum), new ItemStack2(SymbolRegistry.dye, 1, 15));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 2, 14), new ItemStack2(SymbolRegistry.dye, 1, rubrum), new ItemStack2(SymbolRegistry.dye, 1, flavum));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 2, 10), new ItemStack2(SymbolRegistry.dye, 1, viradis), new ItemStack2(SymbolRegistry.dye, 1, 15));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 2, 8), new ItemStack2(SymbolRegistry.dye, 1, 0), new ItemStack2(SymbolRegistry.dye, 1, 15));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 2, 7), new ItemStack2(SymbolRegistry.dye, 1, 8), new ItemStack2(SymbolRegistry.dye, 1, 15));
        // Dye 7 has two mixes: 8 with 15 gives 2, while 0 with two 15s gives 3.
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 3, 7), new ItemStack2(SymbolRegistry.dye, 1, 0), new ItemStack2(SymbolRegistry.dye, 1, 15), new ItemStack2(SymbolRegistry.dye, 1, 15));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 2, 12), new ItemStack2(SymbolRegistry.dye, 1, caeruleum), new ItemStack2(SymbolRegistry.dye, 1, 15));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 2, 6), new ItemStack2(SymbolRegistry.dye, 1, caeruleum), new ItemStack2(SymbolRegistry.dye, 1, viradis));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 2, 5), new ItemStack2(SymbolRegistry.dye, 1, caeruleum), new ItemStack2(SymbolRegistry.dye, 1, rubrum));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 2, 13), new ItemStack2(SymbolRegistry.dye, 1, 5), new ItemStack2(SymbolRegistry.dye, 1, 9));
        // Dye 13 has three mixes, yielding 2, 3 and 4.
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 3, 13), new ItemStack2(SymbolRegistry.dye, 1, caeruleum), new ItemStack2(SymbolRegistry.dye, 1, rubrum), new ItemStack2(SymbolRegistry.dye, 1, 9));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 4, 13), new ItemStack2(SymbolRegistry.dye, 1, caeruleum), new ItemStack2(SymbolRegistry.dye, 1, rubrum), new ItemStack2(SymbolRegistry.dye, 1, rubrum), new ItemStack2(SymbolRegistry.dye, 1, 15));
        // caeruleum - 3 evaluates to 1, so this entry uses rawIngredient meta 1.
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 1, 12), new ItemStack2(Blocks.rawIngredient, 1, caeruleum - 3));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 1, 13), new ItemStack2(Blocks.rawIngredient, 1, viradis));
        // Dye 7 comes from rawIngredient meta 3, 6 and 8 through three separate entries.
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 1, 7), new ItemStack2(Blocks.rawIngredient, 1, 3));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 1, rubrum), new ItemStack2(Blocks.rawIngredient, 1, caeruleum));
        // flavum + 3 is 14, and two lines down, viradis + 5 is 7.
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 1, flavum + 3), new ItemStack2(Blocks.rawIngredient, 1, 5));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 1, 7), new ItemStack2(Blocks.rawIngredient, 1, 6));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 1, 9), new ItemStack2(Blocks.rawIngredient, 1, viradis + 5));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 1, 7), new ItemStack2(Blocks.rawIngredient, 1, 8));
        // Each doublePlant entry yields 2 dye; viradis + 11 is 13 and rubrum * 9 is 9.
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 2, flavum), new ItemStack2(Blocks.doublePlant, 1, 0));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 2, viradis + 11), new ItemStack2(Blocks.doublePlant, 1, 1));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 2, rubrum), new ItemStack2(Blocks.doublePlant, 1, 4));
        registry.addEntry(new ItemStack2(SymbolRegistry.dye, 2, rubrum * 9), new ItemStack2(Blocks.doublePlant, 1, 5));
        // Yarn reads colored block meta color directly, without the inverted index used in the
        // first loop, and yields 3 per block.
        for (int color = 0; color < 16; color++)
            registry.addPattern(new ItemStack2(Blocks.yarn, 3, color), FallbackStrings.stringTable[762], Character.valueOf('#'), new ItemStack2(Blocks.coloredBlock, 1, color));
    }
}
