package unnamed;

public final class RecipeRegistrar2 {
    private LayerContext registry;

    /**
     * Registers each recipe of this group. Every call passes the output stack, then one pattern
     * string per row, then pairs of a key character and the ingredient it stands for.
     */
    public static void addRecipes(RecipeRegistry recipes) {
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.baseBlock),
                FallbackStrings.stringTable[758],
                FallbackStrings.stringTable[759],
                FallbackStrings.stringTable[758],
                '#',
                ObjectRegistry2.baseMaterial
        );
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.attachedBlock),
                FallbackStrings.stringTable[760],
                '#',
                ObjectRegistry2.baseBlock,
                '-',
                ObjectRegistry2.attachment
        );
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.coredBlock),
                FallbackStrings.stringTable[758],
                FallbackStrings.stringTable[761],
                FallbackStrings.stringTable[758],
                '#',
                ObjectRegistry2.frameMaterial,
                'E',
                SymbolRegistry.enderEye
        );
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.shellBlock),
                FallbackStrings.stringTable[758],
                FallbackStrings.stringTable[759],
                FallbackStrings.stringTable[758],
                '#',
                ObjectRegistry2.shellMaterial
        );
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.compactBlock),
                FallbackStrings.stringTable[762],
                FallbackStrings.stringTable[762],
                '#',
                ObjectRegistry2.baseMaterial
        );
        // Same pattern as the recipe above, but the ingredient is a stack built with the arguments
        // 1 and 0 rather than a bare object.
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.compressedBlock),
                FallbackStrings.stringTable[762],
                FallbackStrings.stringTable[762],
                '#',
                new ItemStack2(ObjectRegistry2.looseMaterial, 1, 0)
        );
        // compressedBlock is both the ingredient and the output here; the output stack is built
        // with 4 and 2, and those numbers decide what this recipe yields.
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.compressedBlock, 4, 2),
                FallbackStrings.stringTable[762],
                FallbackStrings.stringTable[762],
                '#',
                ObjectRegistry2.compressedBlock
        );
        // This recipe and the next take partialBlock stacks that differ only in the third
        // argument, 1 versus 7, and give different outputs.
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.compressedBlock, 1, 1),
                StringTable2.stringTable[762],
                StringTable2.stringTable[762],
                '#',
                new ItemStack2(ObjectRegistry2.partialBlock, 1, 1)
        );
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.decorativeBlock, 1, 1),
                StringTable2.stringTable[762],
                StringTable2.stringTable[762],
                '#',
                new ItemStack2(ObjectRegistry2.partialBlock, 1, 7)
        );
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.decorativeBlock, 2, 2),
                StringTable2.stringTable[762],
                StringTable2.stringTable[762],
                '#',
                new ItemStack2(ObjectRegistry2.decorativeBlock, 1, 0)
        );
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.cutBlock, 4),
                FallbackStrings.stringTable[762],
                FallbackStrings.stringTable[762],
                '#',
                ObjectRegistry2.rawBlock
        );
        // The lattice and sheet recipes use the same two rows and differ only in ingredient; both
        // build their output stacks with 16 as the second argument.
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.latticeBlock, 16),
                FallbackStrings.stringTable[758],
                FallbackStrings.stringTable[758],
                '#',
                SymbolRegistry.ironIngot
        );
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.sheetBlock, 16),
                FallbackStrings.stringTable[758],
                FallbackStrings.stringTable[758],
                '#',
                ObjectRegistry2.sheetMaterial
        );
        // Key characters are local to each call: 'G' means lightSource here but sheetMaterial in
        // the next recipe.
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.litBlock, 1),
                FallbackStrings.stringTable[763],
                FallbackStrings.stringTable[764],
                FallbackStrings.stringTable[763],
                'R',
                SymbolRegistry.redstone,
                'G',
                ObjectRegistry2.lightSource
        );
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.capstoneBlock, 1),
                FallbackStrings.stringTable[765],
                FallbackStrings.stringTable[766],
                FallbackStrings.stringTable[767],
                'G',
                ObjectRegistry2.sheetMaterial,
                'S',
                SymbolRegistry.netherStar,
                'O',
                ObjectRegistry2.frameMaterial
        );
        recipes.addPattern(
                new ItemStack2(ObjectRegistry2.brickworkBlock, 1),
                FallbackStrings.stringTable[768],
                FallbackStrings.stringTable[768],
                'N',
                SymbolRegistry.netherbrick
        );
    }
}
