/*
 * Registers a fixed list of shaped crafting recipes with the given registry in one static call.
 * Each call passes the output stack, then one to three pattern rows read from string tables, then
 * pairs of a key character and the ingredient it stands for. Ingredients are blocks,
 * SymbolRegistry entries, or stacks built with extra integers. Calling addRecipes twice passes
 * every recipe again.
 */
package unnamed;

public final class RecipeRegistrar2 {
    private LayerContext registry;

    public static void addRecipes(RecipeRegistry recipes) {
        // This uses the same rows (758, 759, 758) as the furnace below, so the two differ only in
        // the ingredient bound to '#'.
        recipes.addPattern(
                new ItemStack2(Blocks.chest),
                FallbackStrings.stringTable[758],
                FallbackStrings.stringTable[759],
                FallbackStrings.stringTable[758],
                '#',
                Blocks.planks
        );
        // A single row from index 760 with two keys pairs an existing chest with a tripwire hook.
        recipes.addPattern(
                new ItemStack2(Blocks.trappedChest),
                FallbackStrings.stringTable[760],
                '#',
                Blocks.chest,
                '-',
                Blocks.tripwireHook
        );
        // The outer rows match the chest, but the middle row comes from index 761 and adds key
        // 'E'.
        recipes.addPattern(
                new ItemStack2(Blocks.enderChest),
                FallbackStrings.stringTable[758],
                FallbackStrings.stringTable[761],
                FallbackStrings.stringTable[758],
                '#',
                Blocks.obsidian,
                'E',
                SymbolRegistry.enderEye
        );
        recipes.addPattern(
                new ItemStack2(Blocks.furnace),
                FallbackStrings.stringTable[758],
                FallbackStrings.stringTable[759],
                FallbackStrings.stringTable[758],
                '#',
                Blocks.cobblestone
        );
        // FallbackStrings entry 762 also supplies the rows of the next two sandstone recipes and
        // the stone brick recipe, so changing it changes all four.
        recipes.addPattern(
                new ItemStack2(Blocks.craftingTable),
                FallbackStrings.stringTable[762],
                FallbackStrings.stringTable[762],
                '#',
                Blocks.planks
        );
        // The input is a stack built with 1 and 0, not the bare sand block.
        recipes.addPattern(
                new ItemStack2(Blocks.sandstone),
                FallbackStrings.stringTable[762],
                FallbackStrings.stringTable[762],
                '#',
                new ItemStack2(Blocks.sand, 1, 0)
        );
        // The rows and key match the previous recipe, but the input is plain sandstone and the
        // output stack carries 4 and 2.
        recipes.addPattern(
                new ItemStack2(Blocks.sandstone, 4, 2),
                FallbackStrings.stringTable[762],
                FallbackStrings.stringTable[762],
                '#',
                Blocks.sandstone
        );
        // These three read index 762 from StringTable2 rather than FallbackStrings, so they follow
        // that table's entry; the slab inputs carry second integers 1 and 7.
        recipes.addPattern(
                new ItemStack2(Blocks.sandstone, 1, 1),
                StringTable2.stringTable[762],
                StringTable2.stringTable[762],
                '#',
                new ItemStack2(Blocks.stoneSlab, 1, 1)
        );
        recipes.addPattern(
                new ItemStack2(Blocks.quartzBlock, 1, 1),
                StringTable2.stringTable[762],
                StringTable2.stringTable[762],
                '#',
                new ItemStack2(Blocks.stoneSlab, 1, 7)
        );
        // The output carries 2 and 2 and the input carries 1 and 0, which sets this quartz result
        // apart from the slab-based one above.
        recipes.addPattern(
                new ItemStack2(Blocks.quartzBlock, 2, 2),
                StringTable2.stringTable[762],
                StringTable2.stringTable[762],
                '#',
                new ItemStack2(Blocks.quartzBlock, 1, 0)
        );
        recipes.addPattern(
                new ItemStack2(Blocks.stoneBrick, 4),
                FallbackStrings.stringTable[762],
                FallbackStrings.stringTable[762],
                '#',
                Blocks.stone
        );
        // Iron bars and glass panes share rows 758 and 758, and both outputs are built with 16.
        recipes.addPattern(
                new ItemStack2(Blocks.ironBars, 16),
                FallbackStrings.stringTable[758],
                FallbackStrings.stringTable[758],
                '#',
                SymbolRegistry.ironIngot
        );
        recipes.addPattern(
                new ItemStack2(Blocks.glassPane, 16),
                FallbackStrings.stringTable[758],
                FallbackStrings.stringTable[758],
                '#',
                Blocks.glass
        );
        recipes.addPattern(
                new ItemStack2(Blocks.redstoneLamp, 1),
                FallbackStrings.stringTable[763],
                FallbackStrings.stringTable[764],
                FallbackStrings.stringTable[763],
                'R',
                SymbolRegistry.redstone,
                'G',
                Blocks.glowstone
        );
        // Three different rows (765 to 767) bind three keys: glass, the nether star and obsidian.
        recipes.addPattern(
                new ItemStack2(Blocks.beacon, 1),
                FallbackStrings.stringTable[765],
                FallbackStrings.stringTable[766],
                FallbackStrings.stringTable[767],
                'G',
                Blocks.glass,
                'S',
                SymbolRegistry.netherStar,
                'O',
                Blocks.obsidian
        );
        // Two rows from index 768 use the single key 'N', and the output is built with 1, as in
        // the lamp and beacon recipes.
        recipes.addPattern(
                new ItemStack2(Blocks.netherBrick, 1),
                FallbackStrings.stringTable[768],
                FallbackStrings.stringTable[768],
                'N',
                SymbolRegistry.netherbrick
        );
    }
}
