package unnamed;

public final class RecipeSetup {


    private StructureRoomPiece2 ingotMaterial;
    private ArchiveCleaner stickMaterial;

    /**
     * Adds every recipe of this set: addEntry takes an output stack and then its ingredients, and
     * addPattern takes an output stack, one or more shape rows, then pairs of a key character and
     * its item.
     */
    public static void registerRecipes(RecipeRegistry registry) {
        registry.addEntry(new ItemStack2(BiomeConstants.blendedProduct), Blocks.sharedIngredient,
                Blocks.pairedIngredient, BiomeConstants.blendIngredient);
        registry.addPattern(new ItemStack2(BiomeConstants.batchProduct, 8), ShapeStrings.strings[805], 'X',
                new ItemStack2(BiomeConstants.variantIngredient, 1, 3), '#', BiomeConstants.batchBase);

        // The same row string is passed three times, so all three rows of this shape use key 'M'.
        registry.addPattern(new ItemStack2(Blocks.compactedBlock), ItemSource.strings[340], ItemSource.strings[340],
                ItemSource.strings[340], 'M', BiomeConstants.compactableItem);
        registry.addPattern(new ItemStack2(BiomeConstants.splitProduct), PatternTable.strings[273], 'M', BiomeConstants.compactableItem);
        // This uses the same shape as the line above, but keyed to a block and yielding a stack of
        // 4.
        registry.addPattern(new ItemStack2(BiomeConstants.blockSplitProduct, 4),
                PatternTable.strings[273], 'M', Blocks.splittableBlock);




        registry.addEntry(new ItemStack2(BiomeConstants.mixedProduct), Blocks.splittableBlock, BiomeConstants.commonAdditive, BiomeConstants.mixAdditive);

        registry.addEntry(new ItemStack2(BiomeConstants.refinedProduct), BiomeConstants.refinedBase, Blocks.sharedIngredient,
                BiomeConstants.commonAdditive);

        registry.addEntry(new ItemStack2(BiomeConstants.groundProduct, 2), BiomeConstants.groundSource);
        // groundProduct is made by the entry above and consumed here.
        registry.addEntry(new ItemStack2(BiomeConstants.compoundProduct), BiomeConstants.groundProduct, BiomeConstants.compoundBinder);
    }


}
