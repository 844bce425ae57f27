/*
 * Registers fixed food and brewing-ingredient recipes into a RecipeRegistry. addEntry takes an
 * output stack followed by ingredients, while addPattern takes an output stack, pattern strings
 * from lookup tables, then character-to-ingredient pairs.
 */
package unnamed;

public final class RecipeSetup {


    private StructureRoomPiece2 ingotMaterial;
    private ArchiveCleaner stickMaterial;

    public static void registerRecipes(RecipeRegistry registry) {
        registry.addEntry(new ItemStack2(SymbolRegistry.mushroomStew), Blocks.sharedIngredient,
                Blocks.pairedIngredient, SymbolRegistry.bowl);
        // Each craft yields eight cookies, with 'X' keyed to dye of metadata 3 and '#' keyed to
        // wheat.
        registry.addPattern(new ItemStack2(SymbolRegistry.cookie, 8), ShapeStrings.strings[805], 'X',
                new ItemStack2(SymbolRegistry.dye, 1, 3), '#', SymbolRegistry.wheat);

        // The same pattern string fills three pattern slots, all keyed by 'M' to melon.
        registry.addPattern(new ItemStack2(Blocks.compactedBlock), ItemSource.strings[340], ItemSource.strings[340],
                ItemSource.strings[340], 'M', SymbolRegistry.melon);
        registry.addPattern(new ItemStack2(SymbolRegistry.melonSeeds), PatternTable.strings[273], 'M', SymbolRegistry.melon);
        // Reuses the melon-seed pattern string, but one splittableBlock yields four pumpkin seeds.
        registry.addPattern(new ItemStack2(SymbolRegistry.pumpkinSeeds, 4),
                PatternTable.strings[273], 'M', Blocks.splittableBlock);




        registry.addEntry(new ItemStack2(SymbolRegistry.pumpkinPie), Blocks.splittableBlock, SymbolRegistry.sugar, SymbolRegistry.egg);

        registry.addEntry(new ItemStack2(SymbolRegistry.fermentedSpiderEye), SymbolRegistry.spiderEye, Blocks.sharedIngredient,
                SymbolRegistry.sugar);

        // One blaze rod yields two blaze powder, which the next recipe combines with a slime ball.
        registry.addEntry(new ItemStack2(SymbolRegistry.blazePowder, 2), SymbolRegistry.blazeRod);
        registry.addEntry(new ItemStack2(SymbolRegistry.magmaCream), SymbolRegistry.blazePowder, SymbolRegistry.slimeBall);
    }


}
